/*
 * Asks the upload API to prepare uploads for a recording, then stores the returned upload URLs and
 * session data on it. The request carries the recording's token and id with sequence 1. Any
 * Retrofit failure goes to RetrofitErrorHandler, which always throws, so PREPARE_UPLOADS is
 * returned only after both values are stored.
 */
package io.lookback.sdk.upload.task;

import io.lookback.sdk.experience.ProcessingState;
import io.lookback.sdk.experience.Recording;
import io.lookback.sdk.upload.rest.PrepareUploadsRequest;
import io.lookback.sdk.upload.rest.PrepareUploadsResponse;
import io.lookback.sdk.upload.rest.UploadApiFactory;

import retrofit.RetrofitError;

public class PrepareUploadsTask implements UploadTask {

    private final UploadApiFactory api;

    public PrepareUploadsTask(UploadApiFactory api) {
        this.api = api;
    }

    @Override
    public ProcessingState process(Recording recording) {
        PrepareUploadsRequest request = new PrepareUploadsRequest();
        request.sdkVersion = "0.9.13";
        request.teamToken = recording.getToken();
        request.groupId = recording.getId();
        request.sequence = 1;
        try {
            PrepareUploadsResponse response = api.createApi(recording.getUploadApiUrl()).prepareUploads(request);
            recording.setUploadUrls(response);
            recording.setSessionData(response.toSessionInfo());
        } catch (RetrofitError e) {
            RetrofitErrorHandler.handle(e);
        }
        return ProcessingState.PREPARE_UPLOADS;
    }

}
