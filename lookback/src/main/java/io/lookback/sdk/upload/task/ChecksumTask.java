/*
 * Fills the screenVideoMd5sum and cameraVideoMd5sum fields of the recording's info file with
 * lowercase hex MD5 digests of the screen and camera video files. process loads the info and
 * computes both digests through md5Of, which hashes a file in 8 KB blocks and formats the result
 * with toHex. It then saves the info back. A digest is null when its file is absent, cannot be
 * opened or read, or MD5 is unavailable.
 */
package io.lookback.sdk.upload.task;

import io.lookback.sdk.experience.FileType;
import io.lookback.sdk.experience.ProcessingState;
import io.lookback.sdk.experience.Recording;
import io.lookback.sdk.record.info.InfoFileStorage;
import io.lookback.sdk.upload.rest.RecordingInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Calculates MD5 hash sums of the screen and camera video files and stores them in the info file.
 */
public class ChecksumTask implements ProcessingStep {

    /**
     * Returns null rather than throwing on any failure. The stream is closed in the finally block
     * whether or not the read loop succeeds.
     */
    private String md5Of(Recording recording, FileType fileType) {
        String hash = null;
        File file = recording.getFile(fileType);
        if (file.exists()) {
            MessageDigest md;
            try {
                md = MessageDigest.getInstance("MD5");
            } catch (NoSuchAlgorithmException e) {
                return hash;
            }
            FileInputStream is;
            try {
                is = new FileInputStream(file);
                try {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = is.read(buffer)) > 0) {
                        md.update(buffer, 0, read);
                    }
                    byte[] md5sum = md.digest();
                    hash = toHex(md5sum);
                } catch (IOException e) {
                } finally {
                    try {
                        is.close();
                    } catch (IOException e) {
                    }
                }
            } catch (FileNotFoundException e) {
            }
        }
        return hash;
    }

    private String toHex(byte[] value) {
        // Signum 1 makes the 16 digest bytes read as a positive number, but BigInteger drops
        // leading zero digits. For example, a digest whose first byte is 0x0A prints as 31
        // characters.
        String hex = new BigInteger(1, value).toString(16); // Positive and the size of the byte array
        // Pad with leading zeros
        while (hex.length() < 32) {
            hex = "0" + hex;
        }
        return hex;
    }

    @Override
    public ProcessingState process(Recording recording) {
        try {
            RecordingInfo info = InfoFileStorage.load(recording);
            // When no info file could be loaded, nothing is hashed or saved.
            if (info != null) {
                info.screenVideoMd5sum = md5Of(recording, FileType.SCREEN);
                info.cameraVideoMd5sum = md5Of(recording, FileType.CAMERA);
                InfoFileStorage.save(recording, info);
            }
        } catch (IOException ignore) {

        }
        // Returned even when loading or saving failed with an IOException, so the pipeline moves
        // on without checksums.
        return ProcessingState.CHECKSUMS_CALCULATED;
    }
}
