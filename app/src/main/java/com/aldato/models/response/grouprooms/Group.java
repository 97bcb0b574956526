/*
 * A group of rooms returned for a date, with its count, department, room type, size label and the
 * rooms themselves, read from JSON by Gson. setRoomNew fills the room list from a different Room
 * class by converting through JSON, and getRoomNames turns the current list into one display label
 * per room.
 */
package com.aldato.models.response.grouprooms;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.aldato.models.response.reservation.Department;
import com.aldato.models.response.reservation.ReservedRoomType;
import com.aldato.models.response.reservation.Room;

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
    @SerializedName("room")
    @Expose
    private List<Room> room = new ArrayList<>();

    public Integer getDate() {
        return date;
    }

    public void setDate(Integer date) {
        this.date = date;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public Department getDepartment() {
        return department;
    }

    public void setDepartment(Department department) {
        this.department = department;
    }

    public ReservedRoomType getRoomtype() {
        return roomtype;
    }

    public void setRoomtype(ReservedRoomType roomtype) {
        this.roomtype = roomtype;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public List<Room> getRoom() {
        return room;
    }

    /**
     * Takes the rooms of a calendar group (the same JSON) as this group's rooms.
     */
    public void setRoomNew(List<com.aldato.modelsNew.Response.Room> rooms) {
        // The list is written to JSON and parsed back as List<Room>, so only fields whose JSON
        // names match in both Room classes carry over and the rest are dropped or left at
        // defaults; the TypeToken keeps the generic element type that a plain List.class would
        // lose.
        Gson gson = new Gson();
        room = gson.fromJson(gson.toJson(rooms), new TypeToken<List<Room>>() {}.getType());
    }

    public CharSequence[] getRoomNames() {
        // One slot per room, so a list of three rooms gives three names in list order; if the JSON
        // set "room" to null, this line throws.
        CharSequence[] names = new CharSequence[room.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = room.get(i).getName();
        }
        return names;
    }
}
