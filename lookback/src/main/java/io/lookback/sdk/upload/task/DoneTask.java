/*
 * Final step: returns DONE without touching the recording.
 */
package io.lookback.sdk.upload.task;

import io.lookback.sdk.experience.ProcessingState;
import io.lookback.sdk.experience.Recording;

public class DoneTask implements ProcessingStep {
    @Override
    public ProcessingState process(Recording recording) {
        return ProcessingState.DONE;
    }
}
