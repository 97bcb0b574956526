/*
 * Response with a list of size strings under "sizes"; the list is empty rather than null when the
 * key is absent.
 */
package com.aldato.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RoomSizesResponse {

    @SerializedName("sizes")
    @Expose
    private List<String> sizes = new ArrayList<>();

    public List<String> getSizes() {
        return sizes;
    }
}
