/*
 * One group of rooms sharing a date, department and room type, with a count, a size label and the
 * rooms themselves. ReservationCalendarPresenter finds groups by room type name and department id.
 * It then picks rooms out of getRoom by their position in that list.
 */
package com.aldato.modelsNew.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.aldato.models.response.reservation.Department;
import com.aldato.models.response.reservation.ReservedRoomType;

import java.util.ArrayList;
import java.util.List;

public class Group {

    @SerializedName("date")
    @Expose
    private Integer date;
    @SerializedName("count")
    @Expose
    private Integer count;
    @SerializedName("department")
    @Expose
    private Department department;
    @SerializedName("roomtype")
    @Expose
    private ReservedRoomType roomtype;
    @SerializedName("size")
    @Expose
    private String size;
    /**
     * Starts as an empty list, so with the implicit no-arg constructor a reply without "room"
     * still gives an empty list, not null. The getter hands out this same list.
     */
    @SerializedName("room")
    @Expose
    private List<Room> room = new ArrayList<>();

    public Integer getDate() {
        return date;
    }

    public Integer getCount() {
        return count;
    }

    public Department getDepartment() {
        return department;
    }

    public ReservedRoomType getRoomtype() {
        return roomtype;
    }

    public String getSize() {
        return size;
    }

    public List<Room> getRoom() {
        return room;
    }
}
