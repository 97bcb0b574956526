package com.aldato.utils;

import android.content.Context;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * Messages are sent Java-escaped (NewMessagePresenter, MessageDetailPresenter), so emoji travel as {@code \\uXXXX}
 * surrogate pairs; this turns them back into the characters.
 */
public class AndroidEmoji {

    public static CharSequence ensure(String text, Context context) {
        if (text == null) {
            return null;
        }
        return StringEscapeUtils.unescapeJava(text);
    }
}
