/*
 * Response holding a User and a list of departments, both from the reservation package. The list
 * starts empty, so getDepartments returns null only if the JSON sets "departments" to null
 * explicitly.
 */
package com.aldato.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.aldato.models.response.reservation.Department;
import com.aldato.models.response.reservation.User;

import java.util.ArrayList;
import java.util.List;

public class ActualCreditResponse {

    @SerializedName("user")
    @Expose
    private User user;
    @SerializedName("departments")
    @Expose
    private List<Department> departments = new ArrayList<>();

    public User getUser() {
        return user;
    }

    public List<Department> getDepartments() {
        return departments;
    }
}
