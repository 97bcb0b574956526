/*
 * Thrown for HTTP errors whose status is neither 400 nor 404, or that have no response at all.
 */
package io.lookback.sdk.upload.task.exception;

import retrofit.RetrofitError;

public class RecoverableHttpException extends UploadException {

    public RecoverableHttpException(RetrofitError cause) {
        super("Recoverable http error.", cause);
    }

}
