/*
 * Holds three Strings set from roomValue, fromValue and toValue in that order.
 */
package com.aldato.events;

public class ReservationFragmentDataEvent {

    public String mRoomTypeValue;
    public String mDateFromValue;
    public String mDateToValue;

    /**
     * Parameter names differ from the field names: roomValue fills mRoomTypeValue.
     */
    public ReservationFragmentDataEvent(String roomValue,String fromValue, String toValue){

        this.mRoomTypeValue=roomValue;
        this.mDateFromValue=fromValue;
        this.mDateToValue=toValue;
    }
}
