/*
 * Response holding a list of the reservation package's Department objects under "departments"; an
 * absent key leaves the list empty.
 */
package com.aldato.models.response.departments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.aldato.models.response.reservation.Department;

import java.util.ArrayList;
import java.util.List;

public class DepartmentsResponse {

    @SerializedName("departments")
    @Expose
    private List<Department> departments = new ArrayList<>();

    public List<Department> getDepartments() {
        return departments;
    }
}
