/*
 * Decorator that skips a wrapped task once the user has discarded the recording. The preview state
 * is read on each process call, so a discard made after wrapping still takes effect. A discarded
 * recording yields USER_DISCARDED without the delegate running; otherwise whatever the delegate
 * returns or throws passes through.
 */
package io.lookback.sdk.upload.task.exception;

import io.lookback.sdk.experience.PreviewState;
import io.lookback.sdk.experience.ProcessingState;
import io.lookback.sdk.experience.Recording;
import io.lookback.sdk.upload.task.UploadTask;

public class DiscardAwareTask implements UploadTask {

    private final UploadTask delegate;

    /**
     * Private, so instances come only from wrap.
     */
    private DiscardAwareTask(UploadTask delegate) {
        this.delegate = delegate;
    }

    public static DiscardAwareTask wrap(UploadTask delegate) {
        return new DiscardAwareTask(delegate);
    }

    @Override
    public ProcessingState process(Recording recording) throws ServerException, UploadException {
        return recording.getPreviewState() == PreviewState.DISCARDED ? ProcessingState.USER_DISCARDED : delegate.process(recording);
    }

}
