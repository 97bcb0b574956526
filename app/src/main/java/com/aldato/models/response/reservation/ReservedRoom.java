/*
 * Describes one reserved room as parsed by Gson: ids, a code, two ReservedRoomType values, a date
 * number, the reservation type, the department and two flags. Every field is an object type, so
 * any of them is null when its key is missing. Each field has a plain setter and a with-prefixed
 * setter that returns this for chaining. writeToParcel writes the ten fields with writeValue in
 * declaration order, and CREATOR reads them back in that order; ReservationMyResponse relies on
 * this CREATOR to rebuild its rooms list.
 */
package com.aldato.models.response.reservation;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("PMD")
public class ReservedRoom implements Parcelable {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("reservationId")
    @Expose
    private Integer reservationId;
    @SerializedName("code")
    @Expose
    private String code;
    /**
     * The room and roomType keys both map to ReservedRoomType, so the two fields share one class
     * and are parcelled the same way.
     */
    @SerializedName("room")
    @Expose
    private ReservedRoomType room;
    @SerializedName("roomType")
    @Expose
    private ReservedRoomType roomType;
    /**
     * Kept as the raw Integer from the JSON; no conversion to a date type happens in this class.
     */
    @SerializedName("date")
    @Expose
    private Integer date;
    @SerializedName("reservationType")
    @Expose
    private ReservationType reservationType;
    @SerializedName("department")
    @Expose
    private Department department;
    /**
     * A Boolean rather than boolean, so a missing key leaves null, and unboxing it directly, as in
     * if (room.getFromapp()), throws NullPointerException; the same applies to allowedChanges.
     */
    @SerializedName("fromapp")
    @Expose
    private Boolean fromapp;
    @SerializedName("allowedChanges")
    @Expose
    private Boolean allowedChanges;

    /**
     * @return The id
     */
    public Integer getId() {
        return id;
    }

    /**
     * @param id The id
     */
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Same as setId but returns this, so a room can be built in one expression, as in new
     * ReservedRoom().withId(5).withCode(c).withDate(d); the other with methods follow this
     * pattern.
     */
    public ReservedRoom withId(Integer id) {
        this.id = id;
        return this;
    }

    /**
     * @return The reservationId
     */
    public Integer getReservationId() {
        return reservationId;
    }

    /**
     * @param reservationId The reservationId
     */
    public void setReservationId(Integer reservationId) {
        this.reservationId = reservationId;
    }

    public ReservedRoom withReservationId(Integer reservationId) {
        this.reservationId = reservationId;
        return this;
    }

    /**
     * @return The code
     */
    public String getCode() {
        return code;
    }

    /**
     * @param code The code
     */
    public void setCode(String code) {
        this.code = code;
    }

    public ReservedRoom withCode(String code) {
        this.code = code;
        return this;
    }

    /**
     * @return The room
     */
    public ReservedRoomType getRoom() {
        return room;
    }

    /**
     * @param room The room
     */
    public void setRoom(ReservedRoomType room) {
        this.room = room;
    }

    public ReservedRoom withRoom(ReservedRoomType room) {
        this.room = room;
        return this;
    }

    /**
     * @return The roomType
     */
    public ReservedRoomType getRoomType() {
        return roomType;
    }

    /**
     * @param roomType The roomType
     */
    public void setRoomType(ReservedRoomType roomType) {
        this.roomType = roomType;
    }

    public ReservedRoom withRoomType(ReservedRoomType roomType) {
        this.roomType = roomType;
        return this;
    }

    /**
     * @return The date
     */
    public Integer getDate() {
        return date;
    }

    /**
     * @param date The date
     */
    public void setDate(Integer date) {
        this.date = date;
    }

    public ReservedRoom withDate(Integer date) {
        this.date = date;
        return this;
    }

    /**
     * @return The reservationType
     */
    public ReservationType getReservationType() {
        return reservationType;
    }

    /**
     * @param reservationType The reservationType
     */
    public void setReservationType(ReservationType reservationType) {
        this.reservationType = reservationType;
    }

    public ReservedRoom withReservationType(ReservationType reservationType) {
        this.reservationType = reservationType;
        return this;
    }

    /**
     * @return The department
     */
    public Department getDepartment() {
        return department;
    }

    /**
     * @param department The department
     */
    public void setDepartment(Department department) {
        this.department = department;
    }

    public ReservedRoom withDepartment(Department department) {
        this.department = department;
        return this;
    }

    /**
     * @return The fromapp
     */
    public Boolean getFromapp() {
        return fromapp;
    }

    /**
     * @param fromapp The fromapp
     */
    public void setFromapp(Boolean fromapp) {
        this.fromapp = fromapp;
    }

    public ReservedRoom withFromapp(Boolean fromapp) {
        this.fromapp = fromapp;
        return this;
    }

    /**
     * @return The allowedChanges
     */
    public Boolean getAllowedChanges() {
        return allowedChanges;
    }

    /**
     * @param allowedChanges The allowedChanges
     */
    public void setAllowedChanges(Boolean allowedChanges) {
        this.allowedChanges = allowedChanges;
    }

    public ReservedRoom withAllowedChanges(Boolean allowedChanges) {
        this.allowedChanges = allowedChanges;
        return this;
    }

    /**
     * Reads id, reservationId, code, room, roomType, date, reservationType, department, fromapp
     * and allowedChanges, the exact order of writeToParcel. readValue restores each value or null
     * from the type tag stored with it, and a cast fails with ClassCastException if the two orders
     * drift apart.
     */
    public static final Parcelable.Creator<ReservedRoom> CREATOR = new Parcelable.Creator<ReservedRoom>() {
        @Override
        public ReservedRoom createFromParcel(Parcel in) {
            ReservedRoom instance = new ReservedRoom();
            instance.id = (Integer) in.readValue(Integer.class.getClassLoader());
            instance.reservationId = (Integer) in.readValue(Integer.class.getClassLoader());
            instance.code = (String) in.readValue(String.class.getClassLoader());
            instance.room = (ReservedRoomType) in.readValue(Room.class.getClassLoader());
            instance.roomType = (ReservedRoomType) in.readValue(ReservedRoomType.class.getClassLoader());
            instance.date = (Integer) in.readValue(Integer.class.getClassLoader());
            instance.reservationType = (ReservationType) in.readValue(ReservationType.class.getClassLoader());
            instance.department = (Department) in.readValue(Department.class.getClassLoader());
            instance.fromapp = (Boolean) in.readValue(Boolean.class.getClassLoader());
            instance.allowedChanges = (Boolean) in.readValue(Boolean.class.getClassLoader());
            return instance;
        }

        @Override
        public ReservedRoom[] newArray(int size) {
            return new ReservedRoom[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag before each value, which lets nulls and the mixed Integer,
        // String, Boolean and object fields share one format. The nested objects must be types
        // Parcel can write, such as Parcelable.
        dest.writeValue(id);
        dest.writeValue(reservationId);
        dest.writeValue(code);
        dest.writeValue(room);
        dest.writeValue(roomType);
        dest.writeValue(date);
        dest.writeValue(reservationType);
        dest.writeValue(department);
        dest.writeValue(fromapp);
        dest.writeValue(allowedChanges);
    }

    /**
     * Returns 0 because none of the fields is a file descriptor, the only special content
     * Parcelable flags.
     */
    @Override
    public int describeContents() {
        return 0;
    }

}
