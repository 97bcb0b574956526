/*
 * ensure unescapes Java-style escape sequences in text, such as backslash-u codes, into the
 * characters they stand for.
 */
package com.aldato.utils;

import android.content.Context;

import org.apache.commons.lang3.StringEscapeUtils;

public class AndroidEmoji {

    public static CharSequence ensure(String text, Context context) {
        return StringEscapeUtils.unescapeJava(text);
    }
}
