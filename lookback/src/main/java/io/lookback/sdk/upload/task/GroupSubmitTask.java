/*
 * Sends a groupSubmit request with the team token, the group id and publish set to false, unlike
 * GroupReviewTask, which publishes. Retrofit errors go to RetrofitErrorHandler.handle, and
 * GROUP_SUBMITTED is returned whenever it returns.
 */
package io.lookback.sdk.upload.task;

import io.lookback.sdk.experience.ProcessingState;
import io.lookback.sdk.experience.Recording;
import io.lookback.sdk.upload.rest.GroupSubmitRequest;
import io.lookback.sdk.upload.rest.UploadApiFactory;

import retrofit.RetrofitError;

/**
 * Submits the group without publishing it.
 */
public class GroupSubmitTask implements ProcessingStep {

    private final UploadApiFactory uploadApi;

    public GroupSubmitTask(UploadApiFactory uploadApi) {
        this.uploadApi = uploadApi;
    }

    @Override
    public ProcessingState process(Recording recording) {
        final GroupSubmitRequest request = new GroupSubmitRequest();
        request.teamToken = recording.getToken();
        request.groupId = recording.getId();
        request.publish = false;

        try {
            uploadApi.createApi(recording.getUploadApiUrl())
                    .groupSubmit(request);
        } catch (RetrofitError e) {
            RetrofitErrorHandler.handle(e);
        }
        return ProcessingState.GROUP_SUBMITTED;
    }

}
