/*
 * Bundles a Group, a department, a room size and a list position with a date given both as a
 * String and as an Integer timestamp.
 */
package com.aldato.events;

import com.aldato.models.response.grouprooms.Group;
import com.aldato.models.response.reservation.Department;

public class ShowReservationDialog {
    public final Group group;
    public final String date;
    public final Integer timestamp;
    public final Department department;
    public final String roomsize;
    public final Integer position;

    /**
     * All six fields are final and stored as given, with no null checks.
     */
    public ShowReservationDialog(Group group, String date, Integer timestamp, Department department, String roomsize, Integer position){
        this.group=group;
        this.date=date;
        this.timestamp = timestamp;
        this.department = department;
        this.roomsize = roomsize;
        this.position = position;
    }

}
