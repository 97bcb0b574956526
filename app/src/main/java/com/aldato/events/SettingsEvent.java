/*
 * Pairs a String id with a checked flag.
 */
package com.aldato.events;

public class SettingsEvent {
    /**
     * The constructor always replaces this false default, and autoboxing leaves it non-null.
     */
    public Boolean isChecked = false;
    public String id;


    public SettingsEvent(String id, boolean ischecked){
        this.id=id;
        this.isChecked=ischecked;

    }
}
