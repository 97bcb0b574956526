/*
 * Names each file a recording directory can hold, with its file name and whether it is uploadable.
 * The thumbnails and the local state file are flagged not uploadable.
 */
package io.lookback.sdk.experience;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public enum FileType {
    SCREEN("screen.m4v", true),
    SCREEN_THUMBNAIL("screen_thumbnail.png", false),
    CAMERA("camera.m4v", true),
    CAMERA_THUMBNAIL("camera_thumbnail.png", false),
    INFO("info.json", true),
    TOUCHES("touches.log", true),
    VIEWS("views.log", true),
    ORIENTATION("orientation.log", true),
    EVENTS("events.log", true),
    SESSION_TRACE("session-trace.log", true),
    LOCAL_STATE("local-state.json", false);

    /**
     * Holds the same eight types flagged uploadable, in declaration order; FileSizes iterates this
     * list.
     */
    public static final List<FileType> UPLOADABLE_FILES = Arrays.asList(
            SCREEN,
            CAMERA,
            INFO,
            TOUCHES,
            VIEWS,
            ORIENTATION,
            EVENTS,
            SESSION_TRACE);

    /**
     * Builds the list from the flags rather than from UPLOADABLE_FILES, in declaration order, so
     * screen.m4v comes first and session-trace.log last.
     */
    public static List<String> allUploadableFileNames() {
        List<String> fileNames = new ArrayList<String>();
        for (FileType ft : FileType.values()) {
            if (ft.isUploadable()) {
                fileNames.add(ft.fileName());
            }
        }
        return fileNames;
    }

    private final String fileName;
    private final boolean isUploadable;

    private FileType(String fileName, boolean isUploadable) {
        this.fileName = fileName;
        this.isUploadable = isUploadable;
    }

    public String fileName() {
        return fileName;
    }

    public boolean isUploadable() {
        return isUploadable;
    }
}
