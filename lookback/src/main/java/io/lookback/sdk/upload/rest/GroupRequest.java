/*
 * Base body for calls aimed at one session group, adding its id to the inherited team token.
 */
package io.lookback.sdk.upload.rest;

import com.google.gson.annotations.SerializedName;

public class GroupRequest extends TeamRequest {

    @SerializedName("group_id")
    public String groupId;
}
