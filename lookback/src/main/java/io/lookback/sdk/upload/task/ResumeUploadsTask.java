/*
 * Requests fresh upload URLs for a recording whose uploads stopped, continuing the sequence after
 * the last one used and listing every uploadable file name. Unlike the UploadTask classes it
 * returns nothing, and failures leave through RetrofitErrorHandler as exceptions.
 */
package io.lookback.sdk.upload.task;

import io.lookback.sdk.experience.FileType;
import io.lookback.sdk.experience.Recording;
import io.lookback.sdk.upload.rest.ResumeUploadsRequest;
import io.lookback.sdk.upload.rest.UploadApiFactory;

import retrofit.RetrofitError;

public class ResumeUploadsTask {

    private final UploadApiFactory api;

    public ResumeUploadsTask(UploadApiFactory factory) {
        this.api = factory;
    }

    public void resumeUploads(Recording recording, int lastSequence) {
        ResumeUploadsRequest request = new ResumeUploadsRequest();
        request.sdkVersion = "0.9.13";
        request.teamToken = recording.getToken();
        request.groupId = recording.getId();
        // The next sequence follows the last one sent, e.g. a lastSequence of 3 sends 4.
        request.sequence = lastSequence + 1;
        // Session data must already be stored on the recording, as PrepareUploadsTask does, or
        // this dereference fails.
        request.recordingToken = recording.getSessionData().recordingToken;
        request.filesList = FileType.allUploadableFileNames();
        try {
            recording.setUploadUrls(api.createApi(recording.getUploadApiUrl()).resumeUploads(request));
        } catch (RetrofitError e) {
            RetrofitErrorHandler.handle(e);
        }
    }

}
