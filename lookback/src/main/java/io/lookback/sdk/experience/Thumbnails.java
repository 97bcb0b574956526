/*
 * Creates preview images for a recording's screen video and camera video and stores each one as a
 * PNG file next to the recording. Each thumbnail is made at most once: a missing video or an
 * existing thumbnail file skips the work, so repeat calls do nothing.
 */
package io.lookback.sdk.experience;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

import io.lookback.sdk.util.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Thumbnails {
    public static void generateThumbnails(Recording recording) {
        generateThumbnail(recording, FileType.SCREEN, FileType.SCREEN_THUMBNAIL);
        generateThumbnail(recording, FileType.CAMERA, FileType.CAMERA_THUMBNAIL);
    }

    private static void generateThumbnail(Recording recording, FileType videoType,
                                          FileType thumbnailType) {
        File videoFile = recording.getFile(videoType);
        if (!videoFile.exists()) return;
        File thumbnailFile = recording.getFile(thumbnailType);
        if (thumbnailFile.exists()) return; // We made it already.

        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(
                videoFile.toString(), MediaStore.Video.Thumbnails.MINI_KIND);
        // A null bitmap means no frame could be extracted, and no thumbnail file is written.
        if (bitmap != null) {
            // Height is fixed and width keeps the aspect ratio; for a 1280x720 frame, 1280*256 =
            // 327680, divided by 720 gives 455 after integer division, so the bitmap becomes
            // 455x256.
            int desiredHeight = 256;
            bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() * desiredHeight /
                            bitmap.getHeight(),
                    desiredHeight, false);
            storeBitmap(bitmap, thumbnailFile);
        }
    }

    private static void storeBitmap(Bitmap bitmap, File thumbnailFile) {
        try {
            OutputStream outputStream = new FileOutputStream(thumbnailFile);
            // PNG is lossless, so the quality value of 85 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 85, outputStream);
            outputStream.close();
        } catch (IOException e) {
            // A write failure is only logged, and generateThumbnails still returns normally.
            Logger.logVerbose("Could not store thumbnail.");
        }
    }
}
