/*
 * Plain holder for one settings row: an id, a title, whether a switch is shown and the switch's
 * current value; it has no serialization annotations.
 */
package com.aldato.models;

public class SettingsItem {

    public String id;
    public String title;
    /**
     * The false defaults are overwritten by the constructor, so a null passed there leaves these
     * Boolean fields null and their getters return null.
     */
    public Boolean showSwitcher = false;
    public Boolean switcherValue = false;

    public SettingsItem(String id, String title, Boolean showSwitcher, Boolean switcherValue) {
        this.id = id;
        this.title = title;
        this.showSwitcher = showSwitcher;
        this.switcherValue = switcherValue;
    }

    public Boolean getSwitcherValue() {
        return switcherValue;
    }

    public void setSwitcherValue(Boolean switcherValue) {
        this.switcherValue = switcherValue;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Boolean getShowSwitcher() {
        return showSwitcher;
    }

    public void setShowSwitcher(Boolean showSwitcher) {
        this.showSwitcher = showSwitcher;
    }

}
