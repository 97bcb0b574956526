/*
 * Response with a User and two room lists from the same JSON, "rooms" and "freerooms"; both start
 * empty, so a missing key gives an empty list rather than null.
 */
package com.aldato.models.response.reservation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ReservationFreeRoomsResponse {

    @SerializedName("user")
    @Expose
    private User user;
    @SerializedName("rooms")
    @Expose
    private List<Room> rooms = new ArrayList<>();
    @SerializedName("freerooms")
    @Expose
    private List<Room> freerooms = new ArrayList<>();

    public User getUser() {
        return user;
    }

    public List<Room> getRooms() {
        return rooms;
    }

    public List<Room> getFreerooms() {
        return freerooms;
    }
}
