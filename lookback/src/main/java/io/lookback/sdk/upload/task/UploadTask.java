/*
 * One step of recording processing: process works on a recording and returns the ProcessingState
 * it reached, or throws the checked ServerException or UploadException.
 */
package io.lookback.sdk.upload.task;

import io.lookback.sdk.experience.ProcessingState;
import io.lookback.sdk.experience.Recording;
import io.lookback.sdk.upload.task.exception.ServerException;
import io.lookback.sdk.upload.task.exception.UploadException;

public interface UploadTask {

    ProcessingState process(Recording recording) throws ServerException, UploadException;

}
