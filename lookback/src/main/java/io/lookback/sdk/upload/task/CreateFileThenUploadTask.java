/*
 * Makes sure the file for one type exists, creating it empty if needed. It then hands the
 * recording to a FileUploadTask built with the same arguments, so that step uploads the file
 * instead of skipping it as missing.
 */
package io.lookback.sdk.upload.task;

import io.lookback.sdk.experience.FileType;
import io.lookback.sdk.experience.ProcessingState;
import io.lookback.sdk.experience.Recording;
import io.lookback.sdk.upload.rest.UploadApiFactory;
import io.lookback.sdk.upload.task.exception.UploadException;

import java.io.File;
import java.io.IOException;

/**
 * If file is missed then creates it.
 */
public class CreateFileThenUploadTask implements ProcessingStep {

    private final FileType fileType;
    private final FileUploadTask uploadTask;

    public CreateFileThenUploadTask(UploadApiFactory uploadApi, FileUploader uploader, FileType fileType, ProcessingState state) {
        this.fileType = fileType;
        uploadTask = new FileUploadTask(uploadApi, uploader, fileType, state);
    }

    @Override
    public ProcessingState process(Recording recording) throws UploadException {
        File file = recording.getFile(fileType);
        try {
            // createNewFile does nothing and returns false when the file already exists. An I/O
            // failure is rethrown as an unchecked RuntimeException, outside UploadException.
            file.createNewFile();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return uploadTask.process(recording);
    }

}
