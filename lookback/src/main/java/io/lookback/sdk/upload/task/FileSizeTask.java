/*
 * Computes the recording's file sizes with FileSizes.calculate, stores them on the recording and
 * reports FILE_SIZES_CALCULATED.
 */
package io.lookback.sdk.upload.task;

import io.lookback.sdk.experience.FileSizes;
import io.lookback.sdk.experience.ProcessingState;
import io.lookback.sdk.experience.Recording;

public class FileSizeTask implements ProcessingStep {
    @Override
    public ProcessingState process(Recording recording) {
        recording.setFileSizes(FileSizes.calculate(recording));
        return ProcessingState.FILE_SIZES_CALCULATED;
    }
}
