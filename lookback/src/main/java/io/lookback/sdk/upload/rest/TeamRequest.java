/*
 * Root of the request bodies, holding the team token that every derived request sends as
 * team_token.
 */
package io.lookback.sdk.upload.rest;

import com.google.gson.annotations.SerializedName;

import io.lookback.sdk.util.PrettyJsonObject;

public class TeamRequest extends PrettyJsonObject {

    @SerializedName("team_token")
    public String teamToken;

    public TeamRequest() {
    }
}
