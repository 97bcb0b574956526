/*
 * Carries a user's reservation listing as parsed by Gson: a status, the user, department and
 * reserved-room lists, and two values about changing a reservation, a fee and an interval.
 * Parcelable is written by hand: writeToParcel writes the six fields in a fixed order, and the
 * protected Parcel constructor, reached through CREATOR, reads them back in that same order.
 * Department, User and ReservedRoom are parcelled through their own Parcelable code, with
 * ReservedRoom's CREATOR used to rebuild the rooms list.
 */
package com.aldato.models.response.reservation;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ReservationMyResponse implements Parcelable {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("departments")
    @Expose
    private List<Department> departments = new ArrayList<Department>();
    @SerializedName("user")
    @Expose
    private User user;
    @SerializedName("rooms")
    @Expose
    private List<ReservedRoom> rooms = new ArrayList<ReservedRoom>();

    /**
     * With no SerializedName, Gson reads this from a JSON key equal to the field name. Being a
     * primitive, it stays 0.0 when that key is absent, just as the interval below stays 0.
     */
    @Expose
    private double lastTimeReservationChangeFee;

    @Expose
    private int lastTimeReservationChangeNoFeeInterval;

    public ReservationMyResponse() {
    }

    /**
     * Each read must match the type and position of its write in writeToParcel. A new field has to
     * be added at the same point in both, or every later value is read from the wrong bytes.
     */
    protected ReservationMyResponse(Parcel in) {
        this.status = in.readString();
        this.departments = in.createTypedArrayList(Department.CREATOR);
        this.user = in.readParcelable(User.class.getClassLoader());
        this.rooms = in.createTypedArrayList(ReservedRoom.CREATOR);
        this.lastTimeReservationChangeFee = in.readDouble();
        this.lastTimeReservationChangeNoFeeInterval = in.readInt();
    }

    /**
     * @return The status
     */
    public String getStatus() {
        return status;
    }

    /**
     * @param status The status
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * @return The departments
     */
    public List<Department> getDepartments() {
        return departments;
    }

    /**
     * @param departments The departments
     */
    public void setDepartments(List<Department> departments) {
        this.departments = departments;
    }

    /**
     * @return The user
     */
    public User getUser() {
        return user;
    }

    /**
     * @param user The user
     */
    public void setUser(User user) {
        this.user = user;
    }

    /**
     * @return The rooms
     */
    public List<ReservedRoom> getRooms() {
        return rooms;
    }

    /**
     * @param rooms The rooms
     */
    public void setRooms(List<ReservedRoom> rooms) {
        this.rooms = rooms;
    }

    public double getLastTimeReservationChangeFee() {
        return lastTimeReservationChangeFee;
    }

    public void setLastTimeReservationChangeFee(double lastTimeReservationChangeFee) {
        this.lastTimeReservationChangeFee = lastTimeReservationChangeFee;
    }

    public int getLastTimeReservationChangeNoFeeInterval() {
        return lastTimeReservationChangeNoFeeInterval;
    }

    public void setLastTimeReservationChangeNoFeeInterval(int lastTimeReservationChangeNoFeeInterval) {
        this.lastTimeReservationChangeNoFeeInterval = lastTimeReservationChangeNoFeeInterval;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.status);
        dest.writeTypedList(this.departments);
        dest.writeParcelable(this.user, flags);
        dest.writeTypedList(this.rooms);
        dest.writeDouble(this.lastTimeReservationChangeFee);
        dest.writeInt(this.lastTimeReservationChangeNoFeeInterval);
    }

    public static final Creator<ReservationMyResponse> CREATOR = new Creator<ReservationMyResponse>() {
        @Override
        public ReservationMyResponse createFromParcel(Parcel source) {
            return new ReservationMyResponse(source);
        }

        @Override
        public ReservationMyResponse[] newArray(int size) {
            return new ReservationMyResponse[size];
        }
    };
}
