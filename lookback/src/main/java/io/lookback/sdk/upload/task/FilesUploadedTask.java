/*
 * Tells the upload API that the recording's files are uploaded by sending one filesUploaded
 * request per chunk, numbered from 1. A whole-file upload sends a single request. Each request
 * carries the team token, the recording token and the group id. Retrofit errors are mapped to
 * upload exceptions by handleError and checkHttpError. Lombok's SneakyThrows lets these helpers
 * throw checked exceptions undeclared, so those exceptions escape process.
 */
package io.lookback.sdk.upload.task;

import io.lookback.sdk.experience.ProcessingState;
import io.lookback.sdk.experience.Recording;
import io.lookback.sdk.upload.rest.ErrorResponseParser;
import io.lookback.sdk.upload.rest.FilesUploadedRequest;
import io.lookback.sdk.upload.rest.UploadApiFactory;
import io.lookback.sdk.upload.task.exception.BrokenResponseException;
import io.lookback.sdk.upload.task.exception.NetworkException;
import io.lookback.sdk.upload.task.exception.UnexpectedRetrofitException;
import io.lookback.sdk.upload.task.exception.UploadApiErrorException;
import io.lookback.sdk.upload.task.exception.UploadException;

import lombok.SneakyThrows;
import retrofit.RetrofitError;

/**
 * Notifies server that user's group of recordings is uploaded.
 */
public class FilesUploadedTask implements ProcessingStep {

    private final UploadApiFactory uploadApi;

    public FilesUploadedTask(UploadApiFactory uploadApi) {
        this.uploadApi = uploadApi;
    }

    /**
     * A conversion error means the response could not be parsed. HTTP errors are first classified
     * by checkHttpError.
     */
    @SneakyThrows
    private static void handleError(RetrofitError e) {
        switch (e.getKind()) {
            case CONVERSION:
                throw new BrokenResponseException(e);
            case HTTP:
                checkHttpError(e);
                //fall through
            case NETWORK:
                throw new NetworkException(e);
            case UNEXPECTED:
                throw new UnexpectedRetrofitException(e);
            default:
                throw new UnexpectedRetrofitException(e);
        }
    }

    @SneakyThrows
    private static void checkHttpError(RetrofitError e) {
        if (e.getResponse() == null) throw new UnexpectedRetrofitException(e);

        int status = e.getResponse().getStatus();
        // Any status outside 200–299 except 400 becomes an UploadException with the parsed server
        // message. E.g. 503 gives UploadException, 400 gives UploadApiErrorException, and 204
        // returns normally.
        if ((status < 200 || 299 < status) && status != 400) {
            final String message = ErrorResponseParser.parse(e.getResponse());
            throw new UploadException(message, e);
        }
        switch (status) {
            case 400:
                throw new UploadApiErrorException("UploadApi returned error : " +
                        ErrorResponseParser.parse(e.getResponse()), e);
        }
    }

    @Override
    public ProcessingState process(Recording recording) {
        long chunkCount = recording.getChunkCount();
        chunkCount = Math.max(chunkCount, 1); // if it is whole file upload then chunks count is zero
        // Every branch of handleError throws, so a failure on one sequence stops the loop and
        // later sequences are not reported in that run.
        for (int i = 0; i < chunkCount; i++) {
            final FilesUploadedRequest request = new FilesUploadedRequest();
            request.teamToken = recording.getToken();
            request.recordingToken = recording.getSessionData().recordingToken;
            request.groupId = recording.getId();
            request.sequence = i + 1; // 1-based index
            try {
                uploadApi.createApi(recording.getUploadApiUrl())
                        .filesUploaded(request);
            } catch (RetrofitError e) {
                handleError(e);
            }
        }
        return ProcessingState.ALL_UPLOADED;
    }


}
