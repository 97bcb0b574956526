/*
 * Wraps one recording's persisted RecordingState together with its id and its file directory, for
 * callers to read and change. Every setter writes the whole state back through RecordingDb.update,
 * which posts a change event, so the database row matches memory after each change. Progress on
 * the file being uploaded is kept only in memory. getStatus turns the error, processing and
 * preview state into the recording's status text.
 */
package io.lookback.sdk.experience;

import android.text.format.DateUtils;

import io.lookback.sdk.upload.rest.SessionInfo;
import io.lookback.sdk.upload.rest.UploadedFiles;
import io.lookback.sdk.util.Clock;

import java.io.File;

public class Recording {

    private final String id;
    private final File rootDir;
    private final RecordingDb recordingDb;
    private RecordingState state;
    private String testId;
    private long currentFileProgress;

    /**
     * Gives the state's ErrorData its clock. States rebuilt from JSON by RecordingDb need this
     * before any retry-time call.
     */
    protected Recording(final String id, final File rootDir, RecordingState state, RecordingDb recordingDb, Clock time) {
        this.id = id;
        this.rootDir = rootDir;
        this.state = state;
        this.recordingDb = recordingDb;

        this.state.errorData.setTime(time);
    }

    private static File getFile(File rootDir, FileType fileType) {
        return new File(rootDir, fileType.fileName());
    }

    public static Recording recording(final String id, final File rootDir, RecordingDb recordingDb, RecordingState state) {
        return new Recording(id, rootDir, state, recordingDb, new Clock());
    }

    /**
     * Persists the whole state rather than only the changed field, so each setter costs one
     * database update.
     */
    private void saveState() {
        recordingDb.update(this);
    }

    public synchronized long getChunkCount() {
        return state.fileSizes.chunkCount;
    }

    public synchronized long getChunkSize() {
        return state.fileSizes.chunkSize;
    }

    public synchronized File getFile(FileType fileType) {
        return getFile(rootDir, fileType);
    }

    public String getId() {
        return id;
    }

    public synchronized long getNextRetryTime() {
        return state.errorData.getNextRetryTime();
    }

    public PreviewState getPreviewState() {
        return state.previewState;
    }

    public synchronized ProcessingState getProcessingState() {
        return state.processingState;
    }

    public synchronized float getProgress() {
        return state.processingState.getProgress(state.fileSizes, currentFileProgress);
    }

    public synchronized long getRecordingDuration() {
        return state.recordingDuration;
    }

    public synchronized long getRecordingTime() {
        return state.recordingTime;
    }

    public synchronized SessionInfo getSessionData() {
        return new SessionInfo(state.sessionData);
    }

    /**
     * Error text comes first. A fatal error shows its message, and a recoverable one shows its
     * message and a countdown, so 90 s left gives Retrying in 01:30. A recoverable error whose
     * retry time has come falls through to the state text: EMPTY is still recording, DONE is
     * uploaded, and otherwise the preview state picks deleting, upload percent or the preview
     * prompt.
     */
    public synchronized String getStatus() {
        String status;

        if (state.errorData.hasFatalError()) {
            status = "Error: " + state.errorData.getMessage();
        } else if (state.errorData.hasRecoverableError()) {
            long timeLeft = state.errorData.tillNextRetry();

            if (timeLeft != 0) {
                status = state.errorData.getMessage() +
                                " Retrying in " +
                                DateUtils.formatElapsedTime(timeLeft);

            } else {
                status = null;
            }
        } else {
            status = null;
        }

        if (status == null) {
            if (state.processingState == ProcessingState.EMPTY) {
                status = "Recording now";
            } else if (state.processingState == ProcessingState.DONE) {
                status = "Uploaded";
            } else if (state.previewState == PreviewState.DISCARDED) {
                status = "Deleting";
            } else if (state.previewState == PreviewState.ACCEPTED) {
                // Progress 0.4237 shows as Uploading 42.4%, and the decimal mark follows the
                // default locale.
                status = "Uploading " + String.format("%.1f", getProgress() * 100) + "%";
            } else {
                status = "Tap to preview";
            }
        }

        return status;
    }

    public synchronized String getTestId() {
        return state.testId;
    }

    public synchronized String getToken() {
        return state.token;
    }

    public synchronized long getTotalSize() {
        return state.fileSizes.totalSize;
    }

    public synchronized String getUploadApiUrl() {
        // A null or empty stored URL falls back to a fixed default upload endpoint.
        if (state.uploadApiUrl == null || state.uploadApiUrl.equals("")) {
            return "https://uploads.example";
        } else {
            return state.uploadApiUrl;
        }
    }

    /**
     * Returns a new UploadedFiles built from the stored value rather than the state's own object.
     */
    public synchronized UploadedFiles getUploadUrls() {
        return new UploadedFiles(state.uploadUrls);
    }

    public synchronized int getUploadedChunksCount(FileType fileType) {
        return state.fileSizes.getUploadedChunksCount(fileType);
    }

    public synchronized boolean hasFatalError() {
        return state.errorData.hasFatalError();
    }

    public synchronized boolean hasRecoverableError() {
        return state.errorData.hasRecoverableError();
    }

    /**
     * True once past EMPTY, which means still recording, and short of DONE, unless a fatal error
     * is set. A recoverable error still counts.
     */
    public synchronized boolean requiresProcessing() {
        return !hasFatalError() &&
               getProcessingState() != ProcessingState.EMPTY &&
               getProcessingState() != ProcessingState.DONE;
    }

    public synchronized void resetRetryTime() {
        state.errorData.resetRetryTime();
    }

    /**
     * Not persisted. This is the byte count of the file being uploaded, read by getProgress and
     * cleared by setProcessingState.
     */
    public synchronized void setCurrentFileProgress(long currentFileProgress) {
        this.currentFileProgress = currentFileProgress;
    }

    /**
     * Stores the error with its retry time, so after RecordingDb reloads from the database the
     * backoff continues.
     */
    public synchronized void setError(String message, boolean isRecoverable) {
        state.errorData.setError(message, isRecoverable);
        saveState();
    }

    public synchronized void setFileSizes(FileSizes fileSizes) {
        state.fileSizes = fileSizes;
        saveState();
    }

    public void setPreviewState(PreviewState previewState) {
        state.previewState = previewState;
        saveState();
    }

    /**
     * Entering a step clears any error and its backoff and zeroes in-memory file progress.
     */
    public synchronized void setProcessingState(ProcessingState processingState) {
        currentFileProgress = 0;
        state.processingState = processingState;
        state.errorData.clearError();
        saveState();
    }

    public synchronized void setRecordingDuration(long recordingDuration) {
        state.recordingDuration = recordingDuration;
        saveState();
    }

    public synchronized void setRecordingTime(long recordingTime) {
        state.recordingTime = recordingTime;
        saveState();
    }

    public synchronized void setSessionData(SessionInfo sessionData) {
        this.state.sessionData = new SessionInfo(sessionData);
        saveState();
    }

    public synchronized void setTestId(String testId) {
        state.testId = testId;
        saveState();
    }

    public synchronized void setToken(String token) {
        state.token = token;
        saveState();
    }

    public synchronized void setUploadApiUrl(String uploadApiUrl) {
        state.uploadApiUrl = uploadApiUrl;
        saveState();
    }

    public synchronized void setUploadUrls(UploadedFiles uploadUrls) {
        this.state.uploadUrls = new UploadedFiles(uploadUrls);
        saveState();
    }

    /**
     * Changes the shared FileSizes in place, then persists it.
     */
    public synchronized void setUploadedChunksCount(FileType uploadedFile, int uploadedChunks) {
        this.state.fileSizes.setUploadedChunksCount(uploadedFile, uploadedChunks);
        saveState();
    }

    public RecordingState state() {
        return state;
    }

}
