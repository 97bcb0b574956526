/*
 * Sends a preflight request to the upload API with the team token, an icon modification timestamp
 * of 0 and the library version string. Any developer message in the response is logged as a
 * warning. Retrofit errors are passed to RetrofitErrorHandler.handle. The step reports PREFLIGHT.
 */
package io.lookback.sdk.upload.task;

import io.lookback.sdk.experience.ProcessingState;
import io.lookback.sdk.experience.Recording;
import io.lookback.sdk.upload.rest.PreflightRequest;
import io.lookback.sdk.upload.rest.PreflightResponse;
import io.lookback.sdk.upload.rest.UploadApiFactory;
import io.lookback.sdk.util.Logger;

import retrofit.RetrofitError;

/**
 * Sends a preflight request and logs the server's developer message.
 */
public class PreflightTask implements ProcessingStep {

    private final UploadApiFactory uploadApi;

    public PreflightTask(UploadApiFactory uploadApi) {
        this.uploadApi = uploadApi;
    }

    @Override
    public ProcessingState process(Recording recording) {
        final PreflightRequest request = new PreflightRequest();
        request.teamToken = recording.getToken();
        request.iconModificationTimestamp = 0;
        request.libraryVersion = "0.9.13";
        PreflightResponse response = null;
        try {
            response = uploadApi.createApi(recording.getUploadApiUrl())
                    .preflight(request);
        } catch (RetrofitError e) {
            RetrofitErrorHandler.handle(e);
        }
        if (response.developerMessage != null) {
            Logger.logWarning(response.developerMessage);
        }
        return ProcessingState.PREFLIGHT;
    }

}
