/*
 * Message body read from JSON: stack id, text, date and status as plain strings, plus the
 * notresponse flag. Date and status are not parsed here, and the Boolean flag is null when its key
 * is missing, so callers must check it before unboxing.
 */
package com.aldato.models.response.messages;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Message_ {

    @SerializedName("stackId")
    @Expose
    private String stackId;
    @SerializedName("text")
    @Expose
    private String text;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("notresponse")
    @Expose
    private Boolean notresponse;

    public String getStackId() {
        return stackId;
    }

    public String getText() {
        return text;
    }

    public String getDate() {
        return date;
    }

    public String getStatus() {
        return status;
    }

    public Boolean getNotresponse() {
        return notresponse;
    }
}
