/*
 * Reply to the free-rooms-by-department query. Its one field, "groups", holds the GroupTypes from
 * which the calendar presenter reads free and full groups.
 */
package com.aldato.modelsNew.Response.Rooms;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.aldato.modelsNew.Response.GroupTypes;

public class FreeRoomsGroupByDepartment {

    @SerializedName("groups")
    @Expose
    private GroupTypes groups;

    public GroupTypes getGroups() {
        return groups;
    }
}
