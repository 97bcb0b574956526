/*
 * Gson model that splits groups into two lists read from the JSON keys "free" and "full".
 */
package com.aldato.modelsNew.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GroupTypes
{

    /**
     * Both lists start empty. Gson builds this class through its no-argument constructor, so an
     * absent key leaves an empty list rather than null.
     */
    @SerializedName("free")
    @Expose
    private List<Group> free = new ArrayList<Group>();
    @SerializedName("full")
    @Expose
    private List<Group> full = new ArrayList<Group>();

    /**
     * 
     * @return
     *     The free
     */
    public List<Group> getFree() {
        return free;
    }

    /**
     * 
     * @param free
     *     The free
     */
    public void setFree(List<Group> free) {
        // Replaces the reference as given, so passing null makes getFree return null.
        this.free = free;
    }

    /**
     * 
     * @return
     *     The full
     */
    public List<Group> getFull() {
        return full;
    }

    /**
     * 
     * @param full
     *     The full
     */
    public void setFull(List<Group> full) {
        this.full = full;
    }

}
