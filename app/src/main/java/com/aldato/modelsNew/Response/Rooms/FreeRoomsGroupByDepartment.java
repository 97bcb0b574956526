package com.aldato.modelsNew.Response.Rooms;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.aldato.modelsNew.Response.GroupTypes;

/**
 * The answer of rooms/group-by-department: the free and the full room groups of the day.
 */
public class FreeRoomsGroupByDepartment {

    @SerializedName("groups")
    @Expose
    private GroupTypes groups;

    public GroupTypes getGroups() {
        return groups;
    }
}
