package com.aldato.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class MessageItem implements Parcelable {

    public static final Creator<MessageItem> CREATOR = new Creator<MessageItem>() {
        @Override
        public MessageItem createFromParcel(Parcel in) {
            return new MessageItem(in);
        }

        @Override
        public MessageItem[] newArray(int size) {
            return new MessageItem[size];
        }
    };

    @Expose
    private String stackId;

    @Expose
    private String text;

    @Expose
    private String date;

    protected MessageItem(Parcel in) {
        stackId = in.readString();
        text = in.readString();
        date = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(stackId);
        dest.writeString(text);
        dest.writeString(date);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
