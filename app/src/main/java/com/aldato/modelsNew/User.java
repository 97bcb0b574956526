/*
 * Request-side user carrying only an id, built either empty with the id set later or directly from
 * an id.
 */
package com.aldato.modelsNew;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class User {

    @SerializedName("id")
    @Expose
    private Integer id;

    public User() {
    }

    public User(Integer id) {
        this.id = id;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}
