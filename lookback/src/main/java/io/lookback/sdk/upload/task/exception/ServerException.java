/*
 * WrappedUploadException with a caller-supplied message and cause; UploadTask.process declares it.
 */
package io.lookback.sdk.upload.task.exception;

public class ServerException extends WrappedUploadException {

    public ServerException(String message, Throwable cause) {
        super(message, cause);
    }

}
