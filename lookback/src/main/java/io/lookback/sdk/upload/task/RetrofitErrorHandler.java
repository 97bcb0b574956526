/*
 * Converts a RetrofitError into one of the upload exceptions and throws it. Every path ends in a
 * throw, so callers never continue after handle. Lombok's @SneakyThrows lets these checked
 * exceptions leave methods that don't declare them, and HTTP errors are split into recoverable and
 * not by status code.
 */
package io.lookback.sdk.upload.task;

import io.lookback.sdk.upload.rest.ErrorResponseParser;
import io.lookback.sdk.upload.task.exception.BrokenResponseException;
import io.lookback.sdk.upload.task.exception.NetworkException;
import io.lookback.sdk.upload.task.exception.RecoverableHttpException;
import io.lookback.sdk.upload.task.exception.UnexpectedRetrofitException;
import io.lookback.sdk.upload.task.exception.UploadApiErrorException;

import lombok.SneakyThrows;
import retrofit.RetrofitError;

public class RetrofitErrorHandler {

    @SneakyThrows
    public static void handle(RetrofitError e) {
        switch (e.getKind()) {
            case HTTP:
                // handleHttpError throws on both branches, so control never falls into the NETWORK
                // case.
                handleHttpError(e);
            case NETWORK:
                throw new NetworkException(e);
            case CONVERSION:
                throw new BrokenResponseException(e);
            case UNEXPECTED:
                throw new UnexpectedRetrofitException(e);
        }
        // Reached only for a kind the switch doesn't list.
        throw new UnexpectedRetrofitException(e);
    }

    @SneakyThrows
    private static void handleHttpError(RetrofitError e) {
        if (isRecoverable(e)) {
            throw new RecoverableHttpException(e);
        } else {
            // Non-recoverable errors carry the server's parsed error text in the message.
            String message = ErrorResponseParser.parse(e.getResponse());
            throw new UploadApiErrorException("UploadApi returned error : " + message, e);
        }
    }

    private static boolean isRecoverable(RetrofitError e) {
        // Starts as recoverable, so an error with no response counts as recoverable. A status of
        // 404 or 400 clears it, while for example 500 or 401 stays recoverable.
        boolean recoverable = true;
        if (e.getResponse() != null) {
            int status = e.getResponse().getStatus();
            // Not recoverable:
            recoverable &= status != 404; // HTTP 404: Not found
            recoverable &= status != 400; // HTTP 400: Bad Request
        }
        return recoverable;
    }

}
