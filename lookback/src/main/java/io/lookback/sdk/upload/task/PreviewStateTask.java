/*
 * Maps the user's preview choice to a processing state: DISCARDED gives USER_DISCARDED, ACCEPTED
 * gives USER_ACCEPTED, and any other preview state gives null.
 */
package io.lookback.sdk.upload.task;

import io.lookback.sdk.experience.PreviewState;
import io.lookback.sdk.experience.ProcessingState;
import io.lookback.sdk.experience.Recording;

public class PreviewStateTask implements ProcessingStep {
    @Override
    public ProcessingState process(Recording recording) {
        ProcessingState result = null;
        PreviewState previewState = recording.getPreviewState();
        switch (previewState) {
            case DISCARDED:
                result = ProcessingState.USER_DISCARDED;
                break;
            case ACCEPTED:
                result = ProcessingState.USER_ACCEPTED;
                break;
            default:
                break;
        }
        return result;
    }
}
