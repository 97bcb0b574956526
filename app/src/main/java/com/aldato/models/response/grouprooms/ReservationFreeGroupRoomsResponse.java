/*
 * Response pairing the reservation package's User with a list of Group entries under "groups"; the
 * list defaults to empty when the key is missing.
 */
package com.aldato.models.response.grouprooms;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.aldato.models.response.reservation.User;

import java.util.ArrayList;
import java.util.List;

public class ReservationFreeGroupRoomsResponse {

    @SerializedName("user")
    @Expose
    private User user;
    @SerializedName("groups")
    @Expose
    private List<Group> groups = new ArrayList<>();

    public User getUser() {
        return user;
    }

    public List<Group> getGroups() {
        return groups;
    }
}
