/*
 * Thrown for HTTP 400 or 404 responses, with the server's parsed error text in the message.
 */
package io.lookback.sdk.upload.task.exception;

public class UploadApiErrorException extends WrappedUploadException {

    public UploadApiErrorException(String message, Throwable cause) {
        super(message, cause);
    }

}
