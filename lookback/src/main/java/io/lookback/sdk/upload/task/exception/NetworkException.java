/*
 * Thrown by RetrofitErrorHandler for NETWORK-kind Retrofit errors, wrapping the original error.
 */
package io.lookback.sdk.upload.task.exception;

public class NetworkException extends UploadException {

    public NetworkException(Throwable cause) {
        super("Network error.", cause);
    }

}
