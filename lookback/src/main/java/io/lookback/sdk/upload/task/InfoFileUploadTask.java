/*
 * Uploads the recording's info file, always sending the whole file in each request. Without chunks
 * it is sent once. With chunks it is rewritten and re-sent once per chunk, resuming from the count
 * of info chunks already uploaded and advancing that count after each success. Before each request
 * the ResumeUploadsTask is called and the url is then read from the recording. A missing info file
 * is logged and skipped.
 */
package io.lookback.sdk.upload.task;

import io.lookback.sdk.experience.FileType;
import io.lookback.sdk.experience.ProcessingState;
import io.lookback.sdk.experience.Recording;
import io.lookback.sdk.upload.rest.RecordingInfo;
import io.lookback.sdk.upload.rest.UploadApiFactory;
import io.lookback.sdk.upload.task.exception.ServerException;
import io.lookback.sdk.upload.task.exception.UploadException;
import io.lookback.sdk.util.JsonFiles;
import io.lookback.sdk.util.Logger;

import java.io.File;
import java.io.IOException;

/**
 * Uploads the info file; for chunked uploads, rewrites its sequence and duration
 * before sending each chunk.
 */
public class InfoFileUploadTask implements ProcessingStep {

    private static final FileType infoFileType = FileType.INFO;

    private final FileUploader uploader;
    private final ProcessingState state;
    private final ResumeUploadsTask statusReporter;

    public InfoFileUploadTask(UploadApiFactory uploadApi, FileUploader uploader, ProcessingState state) {
        this.uploader = uploader;
        this.state = state;
        statusReporter = new ResumeUploadsTask(uploadApi);
    }

    private void uploadFile(Recording recording, File file) throws ServerException, UploadException {
        if (recording.getChunkCount() == 0) {
            uploadWhole(recording, file);
        } else {
            uploadChunks(recording, file);
        }
    }

    private void uploadWhole(Recording recording, File file) throws UploadException {
        statusReporter.resumeUploads(recording, 0);
        String uploadUrl = recording.getUploadUrls().getUrl(infoFileType);
        uploader.upload(recording, uploadUrl, file, 0, file.length());
    }

    private void uploadChunks(Recording recording, File file) throws ServerException, UploadException {
        long chunkCount = recording.getChunkCount();
        int i = recording.getUploadedChunksCount(infoFileType);
        for (; i < chunkCount; i++) {
            statusReporter.resumeUploads(recording, i);
            String uploadUrl = recording.getUploadUrls().getUrl(infoFileType);
            try {
                // The file is read, edited and written back before each upload, so every request
                // carries that chunk's sequence. E.g. totalDuration 90 over 3 chunks writes
                // duration 30 with sequences 1, 2 and 3.
                RecordingInfo info = JsonFiles.readJson(file, RecordingInfo.class);
                info.sequence = i + 1; // 1-based index
                info.duration = info.totalDuration / chunkCount;
                info.rawMultiparts = true;
                JsonFiles.writeJson(info, file);
            } catch (IOException e) {
                // A failure to read or write the info file becomes a ServerException, which stops
                // the remaining chunks.
                throw new ServerException("IO error when accessing info file.", e);
            }
            // Offset 0 and the full length mean the whole rewritten file goes with every chunk,
            // not a slice of it.
            uploader.upload(recording, uploadUrl, file, 0, file.length());
            // Recorded only after upload returns, so an interrupted pass rewrites and resends this
            // sequence on the next run.
            recording.setUploadedChunksCount(infoFileType, i + 1);
            Logger.logVerbose("uploaded chunk " + i);
        }
    }

    @Override
    public ProcessingState process(Recording recording) throws ServerException, UploadException {
        File file = recording.getFile(infoFileType);
        if (file.exists()) {
            uploadFile(recording, file);
        } else {
            Logger.logVerbose("File " + infoFileType.fileName() + " doesn't exist. Skipping uploading.");
        }
        return state;
    }

}
