/*
 * Branch for errors that wrap a cause: broken responses, unexpected Retrofit errors, and server
 * and API errors.
 */
package io.lookback.sdk.upload.task.exception;

public class WrappedUploadException extends BaseUploadException {

    public WrappedUploadException(String message, Throwable cause) {
        super(message, cause);
    }

}
