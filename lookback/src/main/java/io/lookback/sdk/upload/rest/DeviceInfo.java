/*
 * Gson-mapped description of the device being recorded, sent under camelCase keys.
 */
package io.lookback.sdk.upload.rest;

import com.google.gson.annotations.SerializedName;

public class DeviceInfo {
    @SerializedName("deviceModel")
    public String deviceModel;
    @SerializedName("operatingSystemVersion")
    public String operatingSystemVersion;
    @SerializedName("platform")
    public String platform;
}
