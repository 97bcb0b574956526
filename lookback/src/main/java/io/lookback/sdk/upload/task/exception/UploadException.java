/*
 * Checked branch of the upload exceptions that UploadTask.process declares; network errors and
 * recoverable HTTP errors belong here.
 */
package io.lookback.sdk.upload.task.exception;

public class UploadException extends BaseUploadException {

    public UploadException(String message) {
        super(message);
    }

    public UploadException(String message, Throwable cause) {
        super(message, cause);
    }

}
