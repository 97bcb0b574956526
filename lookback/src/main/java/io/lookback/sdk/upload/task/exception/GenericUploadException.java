/*
 * Checked UploadException carrying only a message, with no underlying cause.
 */
package io.lookback.sdk.upload.task.exception;

public class GenericUploadException extends UploadException {

    public GenericUploadException(String message) {
        super(message);
    }

}
