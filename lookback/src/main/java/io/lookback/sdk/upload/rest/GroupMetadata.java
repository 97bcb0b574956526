/*
 * User-facing details sent with a group review under snake_case keys: user name, description,
 * project id, test id and display name.
 */
package io.lookback.sdk.upload.rest;

import com.google.gson.annotations.SerializedName;

public class GroupMetadata {

    @SerializedName("user_name")
    public String userName;

    @SerializedName("description")
    public String description;

    @SerializedName("project_id")
    public String projectId;

    @SerializedName("test_id")
    public String testId;

    @SerializedName("display_name")
    public String displayName;

}
