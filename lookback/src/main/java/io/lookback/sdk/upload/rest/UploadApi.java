/*
 * Declares the server's REST calls for Retrofit: each is a POST under /api/2 that sends its
 * request object as the JSON body and returns the decoded reply, with the same version and
 * platform headers on every call.
 */
package io.lookback.sdk.upload.rest;

import retrofit.http.Body;
import retrofit.http.Headers;
import retrofit.http.POST;

public interface UploadApi {
    String LOOKBACK_HEADER = "X-Lookback-Version: 0.9.13";
    String PLATFORM_HEADER = "X-Lookback-Platform: android";

    @Headers({LOOKBACK_HEADER, PLATFORM_HEADER})
    @POST("/api/2/preflight")
    PreflightResponse preflight(@Body PreflightRequest request);

    @Headers({LOOKBACK_HEADER, PLATFORM_HEADER})
    @POST("/api/2/prepare-uploads")
    PrepareUploadsResponse prepareUploads(@Body PrepareUploadsRequest request);

    /**
     * Returns UploadedFiles, the type prepareUploads' reply extends.
     */
    @Headers({LOOKBACK_HEADER, PLATFORM_HEADER})
    @POST("/api/2/resume-uploads")
    UploadedFiles resumeUploads(@Body ResumeUploadsRequest request);

    @Headers({LOOKBACK_HEADER, PLATFORM_HEADER})
    @POST("/api/2/icon-uploaded")
    void iconUploaded(@Body IconUploadedRequest request);

    @Headers({LOOKBACK_HEADER, PLATFORM_HEADER})
    @POST("/api/2/recording-started")
    ApiResponse recordingStarted(@Body RecordingStartedRequest body);

    @Headers({LOOKBACK_HEADER, PLATFORM_HEADER})
    @POST("/api/2/group/part/uploaded")
    StatusResponse filesUploaded(@Body FilesUploadedRequest body);

    @Headers({LOOKBACK_HEADER, PLATFORM_HEADER})
    @POST("/api/2/group/submit")
    ApiResponse groupSubmit(@Body GroupSubmitRequest body);

    @Headers({LOOKBACK_HEADER, PLATFORM_HEADER})
    @POST("/api/2/group/review")
    ApiResponse groupReview(@Body GroupReviewRequest body);

    @Headers({LOOKBACK_HEADER, PLATFORM_HEADER})
    @POST("/api/2/group/discard")
    ApiResponse groupDiscard(@Body GroupDiscardRequest body);
}
