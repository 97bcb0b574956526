/*
 * Body of the group submit call, adding only a publish flag, false unless set.
 */
package io.lookback.sdk.upload.rest;

import com.google.gson.annotations.SerializedName;

public class GroupSubmitRequest extends GroupRequest {

    @SerializedName("publish")
    public boolean publish;

}
