/*
 * Holds one room as read from JSON through Gson: id, name, date, size and department. It can also
 * pass between Android components as a Parcelable. writeToParcel writes the five fields with
 * writeValue, and CREATOR reads them back in the same order into a new instance, so the two lists
 * must stay in step.
 */
package com.aldato.models.response.reservation;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Room implements Parcelable {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("date")
    @Expose
    private Integer date;
    @SerializedName("size")
    @Expose
    private String size;
    @SerializedName("department")
    @Expose
    private Department department;

    public static final Parcelable.Creator<Room> CREATOR = new Parcelable.Creator<Room>() {
        @Override
        public Room createFromParcel(Parcel in) {
            // Fields are set directly on a no-arg instance. readValue returns null where null was
            // written, so a missing id or date comes back as null rather than zero.
            Room instance = new Room();
            instance.id = (Integer) in.readValue(Integer.class.getClassLoader());
            instance.name = (String) in.readValue(String.class.getClassLoader());
            instance.date = (Integer) in.readValue(Integer.class.getClassLoader());
            instance.size = (String) in.readValue(String.class.getClassLoader());
            instance.department = (Department) in.readValue(Department.class.getClassLoader());
            return instance;
        }

        @Override
        public Room[] newArray(int size) {
            return new Room[size];
        }
    };

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getDate() {
        return date;
    }

    public String getSize() {
        return size;
    }

    public Department getDepartment() {
        return department;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is id, name, date, size, department, the same as createFromParcel. Reordering
        // or adding a field here without the matching read shifts every later value.
        dest.writeValue(id);
        dest.writeValue(name);
        dest.writeValue(date);
        dest.writeValue(size);
        dest.writeValue(department);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
