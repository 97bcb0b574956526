/*
 * Thrown by RetrofitErrorHandler when a Retrofit response body can't be converted.
 */
package io.lookback.sdk.upload.task.exception;

public class BrokenResponseException extends WrappedUploadException {

    public BrokenResponseException(Throwable cause) {
        super("Server returned broken REST response.", cause);
    }

}
