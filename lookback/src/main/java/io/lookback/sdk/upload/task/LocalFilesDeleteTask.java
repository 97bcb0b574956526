/*
 * Deletes the recording's local files for the eight listed types and skips any that do not exist.
 * It returns LOCAL_FILES_DELETED whether or not each delete succeeded. Files of other types are
 * left in place.
 */
package io.lookback.sdk.upload.task;

import io.lookback.sdk.experience.FileType;
import io.lookback.sdk.experience.ProcessingState;
import io.lookback.sdk.experience.Recording;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class LocalFilesDeleteTask implements ProcessingStep {

    private static final List<FileType> fileTypes = Collections.unmodifiableList(
            Arrays.asList(
                    FileType.SCREEN,
                    FileType.CAMERA,

                    FileType.INFO,
                    FileType.TOUCHES,
                    FileType.VIEWS,
                    FileType.ORIENTATION,
                    FileType.EVENTS,
                    FileType.SESSION_TRACE)
    );

    @Override
    public ProcessingState process(Recording recording) {
        for (FileType fileType : fileTypes) {
            File file = recording.getFile(fileType);
            if (file.exists()) {
                // The boolean result of delete is not checked.
                file.delete();
            }
        }

        return ProcessingState.LOCAL_FILES_DELETED;
    }
}
