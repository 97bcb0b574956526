/*
 * Metadata for one recording, serialized with Gson under the camelCase keys in the annotations.
 * Primitive fields read as 0 or false until set, while the String, Size and Boolean fields start
 * as null.
 */
package io.lookback.sdk.upload.rest;

import com.google.gson.annotations.SerializedName;

import io.lookback.sdk.util.PrettyJsonObject;

public class RecordingInfo extends PrettyJsonObject {
    @SerializedName("applicationBundleId")
    public String applicationBundleId;
    @SerializedName("applicationDisplayName")
    public String applicationDisplayName;
    @SerializedName("applicationVersion")
    public String applicationVersion;
    @SerializedName("cameraSize")
    public Size cameraSize;
    @SerializedName("connectionTypeAtSessionStart")
    public String connectionTypeAtSessionStart;
    @SerializedName("device")
    public String device;
    @SerializedName("deviceColor")
    public String deviceColor;
    @SerializedName("duration")
    public double duration;
    @SerializedName("lookbackLibraryVersion")
    public String lookbackLibraryVersion;
    @SerializedName("lookbackLibraryVariant")
    public String lookbackLibraryVariant;
    @SerializedName("mightBeCorrupted")
    public boolean mightBeCorrupted;
    @SerializedName("screenFramerateLimit")
    public int screenFramerateLimit;
    @SerializedName("screenSize")
    public Size screenSize;
    @SerializedName("startedAt")
    public long startedAt;
    @SerializedName("totalDuration")
    public double totalDuration;
    /**
     * Sent under the all-caps key UDID, unlike the camelCase keys around it.
     */
    @SerializedName("UDID")
    public String udid;
    @SerializedName("userLanguage")
    public String userLanguage;
    @SerializedName("userName")
    public String userName;
    @SerializedName("sequence")
    public int sequence;
    @SerializedName("sessionGroupID")
    public String sessionGroupID;
    @SerializedName("screenVideoMd5sum")
    public String screenVideoMd5sum;
    @SerializedName("cameraVideoMd5sum")
    public String cameraVideoMd5sum;
    /**
     * A boxed Boolean, so it can stay null and be told apart from false, unlike mightBeCorrupted.
     */
    @SerializedName("rawMultiparts")
    public Boolean rawMultiparts;

    /**
     * Starts as an empty DeviceInfo, so callers can fill its fields without creating it first, and
     * it is present as an object even when none are set.
     */
    @SerializedName("deviceBeingRecorded")
    public DeviceInfo deviceBeingRecorded = new DeviceInfo();
}
