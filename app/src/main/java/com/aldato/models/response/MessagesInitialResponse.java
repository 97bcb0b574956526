/*
 * Initial messages reply with a status, a message, errors, a list of MessageItem and a User,
 * filled by Gson. As a Parcelable it carries the status, the message, the messages and the user,
 * but not errors, so an instance rebuilt from a Parcel has errors null. getMessages is the only
 * reader and hands the list out read-only.
 */
package com.aldato.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.aldato.models.MessageItem;
import com.aldato.models.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MessagesInitialResponse implements Parcelable {

    public final static String OK = "OK";
    public final static String ERROR = "NOK";

    @Expose
    private String status;

    @Expose private String message;

    @Expose private Errors errors;

    @Expose private List<MessageItem> messages = new ArrayList<>();

    @Expose private User user;

    /**
     * Reads in the order writeToParcel writes. createTypedArrayList returns null when a null list
     * was written, and getMessages covers that case.
     */
    protected MessagesInitialResponse(Parcel in) {
        status = in.readString();
        message = in.readString();
        messages = in.createTypedArrayList(MessageItem.CREATOR);
        user = in.readParcelable(User.class.getClassLoader());
    }

    /**
     * Keeps the given list itself, which may be null. Status, message, errors and user stay null.
     */
    public MessagesInitialResponse(List<MessageItem> messages){
        this.messages = messages;
    }

    public static final Creator<MessagesInitialResponse> CREATOR = new Creator<MessagesInitialResponse>() {
        @Override
        public MessagesInitialResponse createFromParcel(Parcel in) { return new MessagesInitialResponse(in); }

        @Override
        public MessagesInitialResponse[] newArray(int size) { return new MessagesInitialResponse[size]; }
    };

    /**
     * Returns an empty list for null and otherwise a read-only view. Callers that try to add or
     * remove get UnsupportedOperationException, while changes to the underlying list still show
     * through.
     */
    public List<MessageItem> getMessages() {
        return messages == null
                ? Collections.<MessageItem>emptyList()
                : Collections.unmodifiableList(messages); }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(status);
        dest.writeString(message);
        dest.writeTypedList(messages);
        dest.writeParcelable(user, flags);
    }

    @Override
    public int describeContents() { return 0; }

    public static final class Errors {
        @Expose public String email; // incorrect email
        @Expose public String pincode; // incorrect pincode

        @SerializedName("deviceId") @Expose public String deviceId;
        @Expose public String username;
    }
}
