/*
 * Pipeline step that generates thumbnails for the recording and reports THUMBNAILS_GENERATED; it
 * makes no network call and catches nothing thrown by generation.
 */
package io.lookback.sdk.upload.task;

import io.lookback.sdk.experience.ProcessingState;
import io.lookback.sdk.experience.Recording;
import io.lookback.sdk.experience.Thumbnails;

public class ThumbnailsTask implements UploadTask {

    @Override
    public ProcessingState process(Recording recording) {
        Thumbnails.generateThumbnails(recording);
        return ProcessingState.THUMBNAILS_GENERATED;
    }

}
