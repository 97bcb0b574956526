/*
 * Reservation type with an id, a name and its departments, parsed by Gson and passed between
 * components as a Parcelable. The department list is written and read as one list after the two
 * scalar fields, so its entries must themselves be parcelable, as Department is.
 */
package com.aldato.models.response.reservation;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ReservationType implements Parcelable {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("departments")
    @Expose
    private List<Department> departments = new ArrayList<>();

    public static final Parcelable.Creator<ReservationType> CREATOR = new Parcelable.Creator<ReservationType>() {
        @Override
        public ReservationType createFromParcel(Parcel in) {
            ReservationType instance = new ReservationType();
            instance.id = (Integer) in.readValue(Integer.class.getClassLoader());
            instance.name = (String) in.readValue(String.class.getClassLoader());
            // readList appends to the list the field initializer just created, which is still
            // empty, so the result holds exactly the parceled departments; Department's class
            // loader lets the Parcel find its CREATOR.
            in.readList(instance.departments, Department.class.getClassLoader());
            return instance;
        }

        @Override
        public ReservationType[] newArray(int size) {
            return new ReservationType[size];
        }
    };

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<Department> getDepartments() {
        return departments;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(name);
        dest.writeList(departments);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
