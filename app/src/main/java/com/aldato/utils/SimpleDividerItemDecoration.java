/*
 * Support-library divider decoration fixed to vertical orientation, so callers pass only a
 * context.
 */
package com.aldato.utils;

import android.content.Context;

public class SimpleDividerItemDecoration extends android.support.v7.widget.DividerItemDecoration {

    public SimpleDividerItemDecoration(Context context) {
        super(context, VERTICAL);
    }
}
