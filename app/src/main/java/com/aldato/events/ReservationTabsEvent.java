/*
 * Groups a reservation type, room type, department and date range into one object with public,
 * mutable fields.
 */
package com.aldato.events;

import com.aldato.models.response.reservation.Department;
import com.aldato.models.response.reservation.ReservationType;
import com.aldato.models.response.reservation.RoomType;

public class ReservationTabsEvent {

    public ReservationType reservationType;
    public RoomType roomType;
    public Department department;
    /**
     * Boxed Longs allow either date bound to be null, so receivers should check before unboxing.
     */
    public Long dateFrom;
    public Long dateTo;

    public ReservationTabsEvent(ReservationType reservationType, RoomType roomType, Department department, Long dateFrom, Long dateTo) {
        this.reservationType=reservationType;
        this.roomType=roomType;
        this.department=department;
        this.dateFrom=dateFrom;
        this.dateTo=dateTo;

    }
}
