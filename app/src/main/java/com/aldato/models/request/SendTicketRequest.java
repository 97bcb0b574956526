/*
 * Request body filled completely by its constructor: a user id nested under "user", then a subject
 * id, text, token, room id and device id.
 */
package com.aldato.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SendTicketRequest {

    @Expose
    @SerializedName("user")
    private UserIdRequest user;

    @Expose
    private Integer subjectId;

    @Expose
    private String text;

    @Expose
    private String token;

    @Expose
    private Integer roomId;

    @Expose
    private String deviceId;

    public SendTicketRequest(Integer userId, Integer subjectId, String text, String token, Integer roomId, String deviceId) {
        // userId is a boxed Integer handed to UserIdRequest(int), so a null argument throws
        // NullPointerException on unboxing.
        this.user = new UserIdRequest(userId);
        this.subjectId = subjectId;
        this.text = text;
        this.token = token;
        this.roomId = roomId;
        this.deviceId = deviceId;
    }
}
