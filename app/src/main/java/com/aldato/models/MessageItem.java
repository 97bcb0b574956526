/*
 * Parcelable type with no state: writeToParcel writes nothing and the creator ignores the parcel,
 * returning a fresh instance.
 */
package com.aldato.models;

import android.os.Parcel;
import android.os.Parcelable;

public class MessageItem implements Parcelable {

    public static final Creator<MessageItem> CREATOR = new Creator<MessageItem>() {
        @Override
        public MessageItem createFromParcel(Parcel in) {
            // Reads nothing from the parcel, matching the empty write below.
            return new MessageItem();
        }

        @Override
        public MessageItem[] newArray(int size) {
            return new MessageItem[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
