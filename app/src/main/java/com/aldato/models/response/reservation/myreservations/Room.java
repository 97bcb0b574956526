/*
 * Models one entry of a user's reservations: its own id, the reservation it belongs to, a code,
 * the reserved room and its type, a date, the reservation type, the department and two flags. Gson
 * fills the fields from the JSON keys named in @SerializedName. Callers may also change an
 * instance through the plain setters, or through the with* methods, which set the same field and
 * return this so calls can be chained. The Parcelable pair writes and reads all ten fields in one
 * fixed order.
 */
package com.aldato.models.response.reservation.myreservations;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.aldato.models.response.reservation.Department;
import com.aldato.models.response.reservation.ReservationType;
import com.aldato.models.response.reservation.ReservedRoom;
import com.aldato.models.response.reservation.ReservedRoomType;

public class Room implements Parcelable
{

    /**
     * This entry's own id, kept apart from reservationId below. Both are boxed and stay null when
     * the JSON lacks them.
     */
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
     * The nested room is a ReservedRoom, not one of the Room classes in other packages. It travels
     * through the Parcel with writeValue like every other field.
     */
    @SerializedName("room")
    @Expose
    private ReservedRoom room;
    @SerializedName("reservedRoomType")
    @Expose
    private ReservedRoomType reservedRoomType;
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
     * Both flags are boxed Booleans, so callers must handle null, which is what an absent key or
     * an unset instance leaves. Unboxing null in a condition throws NullPointerException.
     */
    @SerializedName("fromapp")
    @Expose
    private Boolean fromapp;
    @SerializedName("allowedChanges")
    @Expose
    private Boolean allowedChanges;
    public final static Parcelable.Creator<Room> CREATOR = new Creator<Room>() {


        // Builds the instance through the no-arg constructor and reads the ten values in the exact
        // order writeToParcel wrote them. Each cast expects the type written at that slot, so a
        // changed order gives a ClassCastException or values in the wrong fields.
        @SuppressWarnings({
              "unchecked"
        })
        public Room createFromParcel(Parcel in) {
            Room instance = new Room();
            instance.id = ((Integer) in.readValue((Integer.class.getClassLoader())));
            instance.reservationId = ((Integer) in.readValue((Integer.class.getClassLoader())));
            instance.code = ((String) in.readValue((String.class.getClassLoader())));
            instance.room = ((ReservedRoom) in.readValue((ReservedRoom.class.getClassLoader())));
            instance.reservedRoomType = ((ReservedRoomType) in.readValue((ReservedRoomType.class.getClassLoader())));
            instance.date = ((Integer) in.readValue((Integer.class.getClassLoader())));
            instance.reservationType = ((ReservationType) in.readValue((ReservationType.class.getClassLoader())));
            instance.department = ((Department) in.readValue((Department.class.getClassLoader())));
            instance.fromapp = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
            instance.allowedChanges = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
            return instance;
        }

        // Lets the Parcelable machinery make a typed array of the given length; every slot starts
        // as null.
        public Room[] newArray(int size) {
            return (new Room[size]);
        }

    }
    ;

    /**
     * No args constructor for use in serialization
     * 
     */
    public Room() {
    }

    /**
     * 
     * @return
     *     The id
     */
    public Integer getId() {
        return id;
    }

    /**
     * 
     * @param id
     *     The id
     */
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Fluent form of setId: it changes this same object and returns it, so several with* calls can
     * be chained on one instance.
     */
    public Room withId(Integer id) {
        this.id = id;
        return this;
    }

    /**
     * 
     * @return
     *     The reservationId
     */
    public Integer getReservationId() {
        return reservationId;
    }

    /**
     * 
     * @param reservationId
     *     The reservationId
     */
    public void setReservationId(Integer reservationId) {
        this.reservationId = reservationId;
    }

    public Room withReservationId(Integer reservationId) {
        this.reservationId = reservationId;
        return this;
    }

    /**
     * 
     * @return
     *     The code
     */
    public String getCode() {
        return code;
    }

    /**
     * 
     * @param code
     *     The code
     */
    public void setCode(String code) {
        this.code = code;
    }

    public Room withCode(String code) {
        this.code = code;
        return this;
    }

    /**
     * 
     * @return
     *     The room
     */
    public ReservedRoom getRoom() {
        return room;
    }

    /**
     * 
     * @param room
     *     The room
     */
    public void setRoom(ReservedRoom room) {
        this.room = room;
    }

    public Room withRoom(ReservedRoom room) {
        this.room = room;
        return this;
    }

    /**
     * 
     * @return
     *     The reservedRoomType
     */
    public ReservedRoomType getReservedRoomType() {
        return reservedRoomType;
    }

    /**
     * 
     * @param reservedRoomType
     *     The reservedRoomType
     */
    public void setReservedRoomType(ReservedRoomType reservedRoomType) {
        this.reservedRoomType = reservedRoomType;
    }

    /**
     * Sets reservedRoomType, exactly as setReservedRoomType does, though its name is shorter.
     */
    public Room withRoomType(ReservedRoomType reservedRoomType) {
        this.reservedRoomType = reservedRoomType;
        return this;
    }

    /**
     * 
     * @return
     *     The date
     */
    public Integer getDate() {
        return date;
    }

    /**
     * 
     * @param date
     *     The date
     */
    public void setDate(Integer date) {
        this.date = date;
    }

    public Room withDate(Integer date) {
        this.date = date;
        return this;
    }

    /**
     * 
     * @return
     *     The reservationType
     */
    public ReservationType getReservationType() {
        return reservationType;
    }

    /**
     * 
     * @param reservationType
     *     The reservationType
     */
    public void setReservationType(ReservationType reservationType) {
        this.reservationType = reservationType;
    }

    public Room withReservationType(ReservationType reservationType) {
        this.reservationType = reservationType;
        return this;
    }

    /**
     * 
     * @return
     *     The department
     */
    public Department getDepartment() {
        return department;
    }

    /**
     * 
     * @param department
     *     The department
     */
    public void setDepartment(Department department) {
        this.department = department;
    }

    public Room withDepartment(Department department) {
        this.department = department;
        return this;
    }

    /**
     * 
     * @return
     *     The fromapp
     */
    public Boolean getFromapp() {
        return fromapp;
    }

    /**
     * 
     * @param fromapp
     *     The fromapp
     */
    public void setFromapp(Boolean fromapp) {
        this.fromapp = fromapp;
    }

    public Room withFromapp(Boolean fromapp) {
        this.fromapp = fromapp;
        return this;
    }

    /**
     * 
     * @return
     *     The allowedChanges
     */
    public Boolean getAllowedChanges() {
        return allowedChanges;
    }

    /**
     * 
     * @param allowedChanges
     *     The allowedChanges
     */
    public void setAllowedChanges(Boolean allowedChanges) {
        this.allowedChanges = allowedChanges;
    }

    public Room withAllowedChanges(Boolean allowedChanges) {
        this.allowedChanges = allowedChanges;
        return this;
    }

    /**
     * Reports 0, meaning no special contents such as file descriptors are marshalled.
     */
    public int describeContents() {
        return  0;
    }

    /**
     * writeValue tags each value with its type and accepts null. The nested ReservedRoom,
     * ReservedRoomType, ReservationType and Department objects go through the same call, so each
     * must be a type writeValue can write. The order must match createFromParcel: id,
     * reservationId, code, room, reservedRoomType, date, reservationType, department, fromapp,
     * allowedChanges.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(reservationId);
        dest.writeValue(code);
        dest.writeValue(room);
        dest.writeValue(reservedRoomType);
        dest.writeValue(date);
        dest.writeValue(reservationType);
        dest.writeValue(department);
        dest.writeValue(fromapp);
        dest.writeValue(allowedChanges);
    }

}
