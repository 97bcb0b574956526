package io.lookback.sdk.record.info;

import io.lookback.sdk.experience.FileType;
import io.lookback.sdk.experience.Recording;
import io.lookback.sdk.upload.rest.RecordingInfo;
import io.lookback.sdk.util.JsonFiles;

import java.io.File;
import java.io.IOException;

/**
 * Reads and writes a recording's info.json.
 */
public class InfoFileStorage {
    /**
     * @return the recording's info, or null if it has no info file.
     */
    public static RecordingInfo load(Recording recording) throws IOException {
        File file = recording.getFile(FileType.INFO);
        return file.exists() ? JsonFiles.readJson(file, RecordingInfo.class) : null;
    }

    public static void save(Recording recording, RecordingInfo info) throws IOException {
        JsonFiles.writeJson(info, recording.getFile(FileType.INFO));
    }
}
