/*
 * Helpers for notification intents. getClass returns MainActivity for every message, and
 * addExtrasToParentStack copies the message's flag, time, key and context id as extras onto each
 * intent in a task stack.
 */
package com.aldato.thirdparts.gcm;

import android.support.v4.app.TaskStackBuilder;

import com.aldato.activities.MainActivity;

public class NotificationUtils {

    public static Class<?> getClass(Message message) {
        return MainActivity.class;
    }

    public static void addExtrasToParentStack(TaskStackBuilder stackBuilder, Message message) {
        // Only intents already in the stack when this is called are edited, so it must run after
        // the stack is built; the time is stored as a string.
        for (int i = 0; i < stackBuilder.getIntentCount(); i++) {
            stackBuilder.editIntentAt(i)
                    .putExtra("extra:gcm_message", true)
                    .putExtra("extra:gcm_message_time", String.valueOf(message.getTimestamp()))
                    .putExtra("extra:gcm_message_key", message.getKey())
                    .putExtra("extra:gcm_message_contextid", message.getContextId());
        }
    }
}
