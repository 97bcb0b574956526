/*
 * Thrown for UNEXPECTED-kind Retrofit errors and for any kind that RetrofitErrorHandler's switch
 * doesn't list.
 */
package io.lookback.sdk.upload.task.exception;

public class UnexpectedRetrofitException extends WrappedUploadException {

    public UnexpectedRetrofitException(Throwable cause) {
        super("Unexpected retrofit error.", cause);
    }

}
