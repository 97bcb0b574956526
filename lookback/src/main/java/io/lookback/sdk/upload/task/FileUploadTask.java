/*
 * Uploads the recording's file of one type and returns the processing state given to the
 * constructor. A chunk count of zero sends the whole file in one request. Otherwise chunks resume
 * from the count already recorded as uploaded for this type, and each success advances that count.
 * Before every request the ResumeUploadsTask is called, and the upload url is read from the
 * recording after it; a missing file is logged and skipped.
 */
package io.lookback.sdk.upload.task;

import io.lookback.sdk.experience.FileType;
import io.lookback.sdk.experience.ProcessingState;
import io.lookback.sdk.experience.Recording;
import io.lookback.sdk.upload.rest.UploadApiFactory;
import io.lookback.sdk.upload.task.exception.UploadException;
import io.lookback.sdk.util.Logger;

import java.io.File;

public class FileUploadTask implements ProcessingStep {

    private final FileUploader uploader;
    private final FileType fileType;
    private final ProcessingState state;
    private final ResumeUploadsTask statusReporter;

    public FileUploadTask(UploadApiFactory uploadApi, FileUploader uploader, FileType fileType, ProcessingState state) {
        this.uploader = uploader;
        this.fileType = fileType;
        this.state = state;
        statusReporter = new ResumeUploadsTask(uploadApi);
    }

    private void uploadFile(Recording recording, File file) throws UploadException {
        if (recording.getChunkCount() == 0) {
            uploadWhole(recording, file);
        } else {
            uploadChunks(recording, file);
        }
    }

    private void uploadWhole(Recording recording, File file) throws UploadException {
        statusReporter.resumeUploads(recording, 0);
        String uploadUrl = recording.getUploadUrls().getUrl(fileType);
        uploader.upload(recording, uploadUrl, file, 0, file.length());
    }

    /**
     * Example: chunkSize 1,000,000, file length 2,500,000 and 3 chunks give the ranges
     * 0–1,000,000, 1,000,000–2,000,000 and 2,000,000–2,500,000.
     */
    private void uploadChunks(Recording recording, File file) throws UploadException {
        long totalChunks = recording.getChunkCount();
        long chunkSize = recording.getChunkSize();
        int i = recording.getUploadedChunksCount(fileType);
        for (; i < totalChunks; i++) {
            statusReporter.resumeUploads(recording, i);
            String uploadUrl = recording.getUploadUrls().getUrl(fileType);
            // i is widened to long before it is multiplied by the long chunkSize.
            long offset = i * chunkSize;
            // Clamped at zero, so a file shorter than the offset sends an empty chunk rather than
            // a negative length.
            long bytesFromOffset = Math.max(0, file.length() - offset);
            long length = Math.min(bytesFromOffset, chunkSize);

            uploader.upload(recording, uploadUrl, file, offset, length);
            // Stored only after upload returns, so a chunk whose upload threw is sent again on the
            // next run.
            recording.setUploadedChunksCount(fileType, i + 1);
            Logger.logVerbose("uploaded chunk " + i);
        }
    }

    @Override
    public ProcessingState process(Recording recording) throws UploadException {
        File file = recording.getFile(fileType);
        if (file.exists()) {
            uploadFile(recording, file);
        } else {
            Logger.logVerbose("File " + fileType.fileName() + " doesn't exist. Skipping uploading.");
        }
        return state;
    }

}
