/*
 * Holds one Integer id, set in the constructor and serialized by Gson as {"id": ...}.
 */
package com.aldato.models.request.reservation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReservationTypeItem {

    @SerializedName("id")
    @Expose
    private Integer id;

    public ReservationTypeItem(Integer id) {
        this.id = id;
    }
}
