package io.lookback.sdk.experience;

import com.google.gson.annotations.SerializedName;

import io.lookback.sdk.upload.rest.SessionInfo;
import io.lookback.sdk.upload.rest.UploadedFiles;

/**
 * Persisted state of one recording. Java field names may change freely, but the JSON keys must
 * stay fixed.
 */
public class RecordingState {
    // NOTE: These objects are serialized to JSON, so changing the serialized names breaks
    // compatibility with previously stored data. Change the variable name and keep the
    // serialized name to avoid that.

    public final static long RECORDING_TIME_NOT_SET = -1L;

    /**
     * The JSON key is uploadState while the field is processingState; keep the key as it is.
     */
    @SerializedName("uploadState")
    public ProcessingState processingState = ProcessingState.EMPTY;
    @SerializedName("uploadUrls")
    public UploadedFiles uploadUrls = new UploadedFiles();
    @SerializedName("sessionData")
    public SessionInfo sessionData = new SessionInfo();
    @SerializedName("errorData")
    public ErrorData errorData = new ErrorData();
    @SerializedName("recordingDuration")
    public long recordingDuration;
    @SerializedName("recordingTime")
    public long recordingTime = RECORDING_TIME_NOT_SET;
    @SerializedName("teamToken")
    public String token = "";
    @SerializedName("uploadApiUrl")
    public String uploadApiUrl;
    @SerializedName("testId")
    public String testId;
    @SerializedName("mightBeCorrupted")
    public boolean mightBeCorrupted;
    @SerializedName("fileSizes")
    public FileSizes fileSizes = new FileSizes();
    @SerializedName("previewState")
    public PreviewState previewState = PreviewState.DRAFT;
}
