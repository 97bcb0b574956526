/*
 * Mutable holder for a chip's text size and colour; the colour is a String and nothing here checks
 * its format.
 */
package com.aldato.utils.chipbubble;

public class ChipPropery {
    private float chipTextSize;
    private String chipColor;

    public float getChipTextSize() {
        return chipTextSize;
    }

    public void setChipTextSize(float chipTextSize) {
        this.chipTextSize = chipTextSize;
    }

    public String getChipColor() {
        return chipColor;
    }

    public void setChipColor(String chipColor) {
        this.chipColor = chipColor;
    }
}
