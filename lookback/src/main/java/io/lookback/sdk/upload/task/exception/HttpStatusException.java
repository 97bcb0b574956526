/*
 * UploadException whose message ends with the given status code, e.g. "Error connecting to server:
 * 503".
 */
package io.lookback.sdk.upload.task.exception;

public class HttpStatusException extends UploadException {

    public HttpStatusException(int resultCode) {
        super("Error connecting to server: " + resultCode);
    }

}
