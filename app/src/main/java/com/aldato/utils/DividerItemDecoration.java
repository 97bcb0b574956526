/*
 * Support-library divider decoration subclass that adds nothing, passing context and orientation
 * straight through.
 */
package com.aldato.utils;

import android.content.Context;

public class DividerItemDecoration extends android.support.v7.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
