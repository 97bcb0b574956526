/*
 * Request body for posting a text message to a stack, carrying a token, a device id and a user
 * wrapper built from the sender id. The text passes through Java string escaping in its accessors.
 */
package com.aldato.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.StringEscapeUtils;

public class SendMessageRequest {



    @Expose
    @SerializedName("text")
    private String text;
    @Expose
    @SerializedName("stackId")
    private String stackId;


    @Expose
    @SerializedName("token")
    private String token;
    @Expose
    private String deviceId;

    @Expose
    @SerializedName("user")
    private UserIdRequest user;

    /**
     * Stores messageText as given, without the escaping that setText applies.
     */
    public SendMessageRequest(Integer fromUserId, String messageText, String stackId, String token, String deviceId) {
        this.text = messageText;
        this.stackId = stackId;
        this.token = token;
        this.deviceId = deviceId;
        this.user = new UserIdRequest(fromUserId);
    }

    public UserIdRequest getUser() {
        return user;
    }

    public void setUser(UserIdRequest user) {
        this.user = user;
    }

    public String getText() {
        // Unescapes the stored text and writes the result back, so after this call the field Gson
        // serializes holds the unescaped form; for example, a stored backslash-n pair becomes a
        // real line break.
        this.text =  StringEscapeUtils.unescapeJava(this.text);
        return this.text;
    }

    public void setText(String text) {
        // escapeJava turns characters such as quotes, backslashes and line breaks into backslash
        // sequences before the text is stored.
        this.text =  StringEscapeUtils.escapeJava(text);
    }


    public String getStackId() {
        return stackId;
    }

    public void setStackId(String stackId) {
        this.stackId = stackId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
