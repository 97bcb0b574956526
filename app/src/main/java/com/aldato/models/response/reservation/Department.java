/*
 * Department id and name, read from JSON by Gson and able to travel both as a Parcelable and
 * through Java serialization. Both fields are boxed, so writeValue and readValue carry nulls
 * through a Parcel unchanged.
 */
package com.aldato.models.response.reservation;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Department implements Parcelable, Serializable {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;

    public static final Parcelable.Creator<Department> CREATOR = new Parcelable.Creator<Department>() {
        @Override
        public Department createFromParcel(Parcel in) {
            // Fields are restored in the same id-then-name order writeToParcel uses; reordering
            // only one side would cast a String to Integer and throw ClassCastException.
            Department instance = new Department();
            instance.id = (Integer) in.readValue(Integer.class.getClassLoader());
            instance.name = (String) in.readValue(String.class.getClassLoader());
            return instance;
        }

        @Override
        public Department[] newArray(int size) {
            return new Department[size];
        }
    };

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
