/*
 * Request-side department that keeps only the id, copied from a response Department; the
 * constructor argument must not be null.
 */
package com.aldato.modelsNew;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Department {

    @SerializedName("id")
    @Expose
    private Integer id;

    public Department(com.aldato.models.response.reservation.Department department) {
        this.id = department.getId();
    }
}
