/*
 * Groups a ReservedRoom with reservation filters (type, room type, department and a date range)
 * and makes the group Parcelable so it can be placed in a Bundle or Intent. writeToParcel flattens
 * the six fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads them
 * back in that same order.
 */
package com.aldato.events;

import android.os.Parcel;
import android.os.Parcelable;

import com.aldato.models.response.reservation.Department;
import com.aldato.models.response.reservation.ReservationType;
import com.aldato.models.response.reservation.ReservedRoom;
import com.aldato.models.response.reservation.RoomType;

public class ChangeTabletFragmentChangeReservationFilterEvent implements Parcelable {
    public ReservedRoom reservedroom;
    public RoomType roomType;
    public ReservationType reservationType;
    public Department department;
    /**
     * These are boxed Longs, so either bound of the range may be null; their unit is not fixed
     * here.
     */
    public Long datefrom;
    public Long dateto;


    public ChangeTabletFragmentChangeReservationFilterEvent(ReservedRoom reservedroom, ReservationType reservationType, RoomType roomType, Department department, Long datefrom, Long dateto) {
        this.reservedroom=reservedroom;
        this.reservationType=reservationType;
        this.roomType=roomType;
        this.department=department;
        this.datefrom=datefrom;
        this.dateto=dateto;
    }

    /**
     * Returns 0, declaring no file descriptors in the flattened content.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must stay identical to the read order in the Parcel constructor;
        // swapping two lines would put values into the wrong fields or fail on read.
        dest.writeParcelable(this.reservedroom, flags);
        dest.writeParcelable(this.reservationType, flags);
        dest.writeParcelable(this.roomType, flags);
        dest.writeParcelable(this.department, flags);
        // writeValue tags the value with its type, so a null Long survives the round trip as null.
        dest.writeValue(this.datefrom);
        dest.writeValue(this.dateto);
    }

    protected ChangeTabletFragmentChangeReservationFilterEvent(Parcel in) {
        // Each nested object is rebuilt with its own class loader, which the framework needs to
        // find that type's CREATOR.
        this.reservedroom = in.readParcelable(ReservedRoom.class.getClassLoader());
        this.reservationType = in.readParcelable(ReservationType.class.getClassLoader());
        this.roomType = in.readParcelable(RoomType.class.getClassLoader());
        this.department = in.readParcelable(Department.class.getClassLoader());
        this.datefrom = (Long) in.readValue(Long.class.getClassLoader());
        this.dateto = (Long) in.readValue(Long.class.getClassLoader());
    }

    /**
     * Android looks up this static field by name to unmarshal the class; without it, reading from
     * a Parcel fails at runtime.
     */
    public static final Parcelable.Creator<ChangeTabletFragmentChangeReservationFilterEvent> CREATOR = new Parcelable.Creator<ChangeTabletFragmentChangeReservationFilterEvent>() {
        @Override
        public ChangeTabletFragmentChangeReservationFilterEvent createFromParcel(Parcel source) {
            return new ChangeTabletFragmentChangeReservationFilterEvent(source);
        }

        @Override
        public ChangeTabletFragmentChangeReservationFilterEvent[] newArray(int size) {
            return new ChangeTabletFragmentChangeReservationFilterEvent[size];
        }
    };
}
