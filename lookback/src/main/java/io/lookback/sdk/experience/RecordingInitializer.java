/*
 * Brings recording directories already on disk into the recording database and then restarts any
 * pending work. The import runs first, so recordings it registers are included in the pass that
 * follows. That pass moves recordings still in the EMPTY state to EXPERIENCE_RECORDED and hands
 * every recording that requires processing to the UploadManager.
 */
package io.lookback.sdk.experience;

import io.lookback.sdk.upload.UploadManager;
import io.lookback.sdk.util.JsonFiles;
import io.lookback.sdk.util.Logger;

import java.io.File;
import java.io.IOException;

public class RecordingInitializer implements Runnable {
    private final RecordingDb recordingDb;
    private final UploadManager recordingProcessor;

    public RecordingInitializer(RecordingDb recordingDb, UploadManager recordingProcessor) {
        this.recordingDb = recordingDb;
        this.recordingProcessor = recordingProcessor;
    }

    private void copyRecordingDataFromLegacyDb() {
        // listFiles returns null when the root is not a readable directory; in that case nothing
        // is imported.
        File dirs[] = this.recordingDb.rootDir().listFiles();
        if (dirs != null) {
            for (File recordingDir : dirs) {
                File localStateFile = new File(recordingDir, FileType.LOCAL_STATE.fileName());
                // Only subdirectories that hold a regular local state file are imported; other
                // entries are ignored without a message.
                if (localStateFile.exists() && !localStateFile.isDirectory()) {
                    RecordingState state;
                    try {
                        state = JsonFiles.readJson(localStateFile, RecordingState.class);
                    } catch (IOException e) {
                        // Unreadable state file, skip this recording.
                        continue;
                    }
                    // The directory name serves as the recording id, so the id lookup below
                    // matches on folder names.
                    String id = recordingDir.getName();
                    // Ids already in the database are left alone, so running this again adds no
                    // duplicates.
                    if (!this.recordingDb.containsRecording(id)) {
                        try {
                            this.recordingDb.addRecording(Recording.recording(id, recordingDir, this.recordingDb, state));
                        } catch (RecordingDbException e) {
                            Logger.logWarning("Could not add recording " + id + ": " + e.getMessage());
                        }
                    }
                }
            }
        }
    }

    @Override
    public void run() {
        this.copyRecordingDataFromLegacyDb();

        for (Recording recording : this.recordingDb.allRecordingsIgnoringErrors()) {
            // EMPTY is the default processingState in RecordingState, so a recording whose stored
            // state never advanced is treated as fully recorded and becomes eligible for
            // processing.
            if (recording.getProcessingState() == ProcessingState.EMPTY) {
                recording.setProcessingState(ProcessingState.EXPERIENCE_RECORDED);
            }
            if (recording.requiresProcessing()) {
                this.recordingProcessor.queueUpload(recording);
            }
        }
    }
}
