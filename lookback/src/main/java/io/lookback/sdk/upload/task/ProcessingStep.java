package io.lookback.sdk.upload.task;

/**
 * A task of the upload pipeline.
 */
public interface ProcessingStep extends UploadTask {
}
