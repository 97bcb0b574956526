/*
 * Single-method callback that receives the position of a selected item.
 */
package com.aldato.utils;

public interface SelectionListener {
    void selectItem(int postion);
}
