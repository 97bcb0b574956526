/*
 * Sends a groupReview request for the recording's group with publish set to true. A metadata
 * object holding the test id is attached only when the recording has a test id; otherwise the
 * field is left unset. Retrofit errors go to RetrofitErrorHandler.handle, and GROUP_REVIEWED is
 * returned whenever that handler returns.
 */
package io.lookback.sdk.upload.task;

import io.lookback.sdk.experience.ProcessingState;
import io.lookback.sdk.experience.Recording;
import io.lookback.sdk.upload.rest.GroupMetadata;
import io.lookback.sdk.upload.rest.GroupReviewRequest;
import io.lookback.sdk.upload.rest.UploadApiFactory;

import retrofit.RetrofitError;

/**
 * Review and publish immediately.
 */
public class GroupReviewTask implements ProcessingStep {

    private final UploadApiFactory uploadApi;

    public GroupReviewTask(UploadApiFactory uploadApi) {
        this.uploadApi = uploadApi;
    }

    @Override
    public ProcessingState process(Recording recording) {
        final GroupReviewRequest request = new GroupReviewRequest();
        request.teamToken = recording.getToken();
        request.groupId = recording.getId();
        request.publish = true;

        final String testId = recording.getTestId();
        if (testId != null) {
            final GroupMetadata metadata = new GroupMetadata();
            metadata.testId = testId;
            request.metadata = metadata;
        }

        try {
            uploadApi.createApi(recording.getUploadApiUrl())
                    .groupReview(request);
        } catch (RetrofitError e) {
            RetrofitErrorHandler.handle(e);
        }
        return ProcessingState.GROUP_REVIEWED;
    }

}
