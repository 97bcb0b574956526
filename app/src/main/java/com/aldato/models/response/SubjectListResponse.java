/*
 * Response listing this package's Subject items under "subjects"; the list is empty, not null,
 * when the key is absent.
 */
package com.aldato.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SubjectListResponse {

    @SerializedName("subjects")
    @Expose
    private List<Subject> subjects = new ArrayList<>();

    public List<Subject> getSubjects() {
        return subjects;
    }
}
