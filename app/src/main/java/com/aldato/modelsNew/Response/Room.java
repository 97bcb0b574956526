/*
 * Plain room model read by Gson, with the same five fields as the parcelable reservation Room but
 * Serializable instead. ReservationCalendarRoomServicePresenter saves a list of these in a Bundle
 * with putSerializable. For that to succeed, the nested Department must be serializable too.
 */
package com.aldato.modelsNew.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.aldato.models.response.reservation.Department;

import java.io.Serializable;

public class Room implements Serializable {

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
}
