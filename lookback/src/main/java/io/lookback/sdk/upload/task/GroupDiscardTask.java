/*
 * Sends a groupDiscard request with the team token and group id, but only when the session data
 * has a session url; otherwise no request is made. Retrofit errors go to
 * RetrofitErrorHandler.handle, and if that returns, GROUP_DISCARDED is reported just as on
 * success.
 */
package io.lookback.sdk.upload.task;

import io.lookback.sdk.experience.ProcessingState;
import io.lookback.sdk.experience.Recording;
import io.lookback.sdk.upload.rest.GroupDiscardRequest;
import io.lookback.sdk.upload.rest.UploadApiFactory;

import retrofit.RetrofitError;

/**
 * Tells the server that the user discarded the recording group.
 */
public class GroupDiscardTask implements ProcessingStep {

    private final UploadApiFactory uploadApi;

    public GroupDiscardTask(UploadApiFactory uploadApi) {
        this.uploadApi = uploadApi;
    }

    @Override
    public ProcessingState process(Recording recording) {
        if (recording.getSessionData().sessionUrl != null) {
            final GroupDiscardRequest request = new GroupDiscardRequest();
            request.teamToken = recording.getToken();
            request.groupId = recording.getId();

            try {
                uploadApi.createApi(recording.getUploadApiUrl())
                        .groupDiscard(request);
            } catch (RetrofitError e) {
                RetrofitErrorHandler.handle(e);
            }
        }
        return ProcessingState.GROUP_DISCARDED;
    }
}
