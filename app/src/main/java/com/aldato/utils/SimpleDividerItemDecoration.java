package com.aldato.utils;

import android.content.Context;

/**
 * A divider (the theme's list divider) between the rows of a vertical list.
 */
public class SimpleDividerItemDecoration extends android.support.v7.widget.DividerItemDecoration {

    public SimpleDividerItemDecoration(Context context) {
        super(context, VERTICAL);
    }
}
