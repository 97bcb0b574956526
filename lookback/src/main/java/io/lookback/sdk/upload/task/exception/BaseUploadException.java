/*
 * Checked root of the upload exceptions, which split into the UploadException and
 * WrappedUploadException branches.
 */
package io.lookback.sdk.upload.task.exception;

public class BaseUploadException extends Exception {

    public BaseUploadException(String message) {
        super(message);
    }

    public BaseUploadException(String message, Throwable cause) {
        super(message, cause);
    }

}
