/*
 * Holds the URL string for each recording file, read from JSON whose keys are the file names.
 * getUrl selects the field that matches a FileType. The copy constructor makes a second instance
 * with the same eight values.
 */
package io.lookback.sdk.upload.rest;

import com.google.gson.annotations.SerializedName;

import io.lookback.sdk.experience.FileType;
import io.lookback.sdk.util.PrettyJsonObject;

public class UploadedFiles extends PrettyJsonObject {
    @SerializedName("screen.m4v")
    public String screenM4v;
    @SerializedName("camera.m4v")
    public String cameraM4v;
    @SerializedName("info.json")
    public String infoJson;
    @SerializedName("touches.log")
    public String touchesLog;
    @SerializedName("views.log")
    public String viewsLog;
    @SerializedName("orientation.log")
    public String orientationLog;
    @SerializedName("events.log")
    public String eventsLog;
    @SerializedName("session-trace.log")
    public String sessionTraceLog;

    /**
     * Strings are immutable, so copying the references is enough: later changes to fields on
     * either object do not affect the other.
     */
    public UploadedFiles(UploadedFiles copy) {
        this.screenM4v = copy.screenM4v;
        this.cameraM4v = copy.cameraM4v;
        this.infoJson = copy.infoJson;
        this.touchesLog = copy.touchesLog;
        this.viewsLog = copy.viewsLog;
        this.orientationLog = copy.orientationLog;
        this.eventsLog = copy.eventsLog;
        this.sessionTraceLog = copy.sessionTraceLog;
    }

    public UploadedFiles() {
    }

    /**
     * Returns null when the field was never set, for example when the JSON had no entry for that
     * file.
     */
    public String getUrl(FileType fileType) {
        switch (fileType) {
            case SCREEN:
                return screenM4v;
            case CAMERA:
                return cameraM4v;
            case INFO:
                return infoJson;
            case TOUCHES:
                return touchesLog;
            case VIEWS:
                return viewsLog;
            case ORIENTATION:
                return orientationLog;
            case EVENTS:
                return eventsLog;
            case SESSION_TRACE:
                return sessionTraceLog;
            // Reached only by a FileType constant that has no case above. It fails loudly instead
            // of returning a wrong URL.
            default:
                throw new RuntimeException("unknown file type " + fileType);
        }
    }
}
