/*
 * Sends and listens for one app-local broadcast with action NEW_MESSAGE_BROADCAST. Sender and
 * receiver meet only through LocalBroadcastManager, so the returned receiver must be registered
 * there with a filter for that action.
 */
package com.aldato.utils.Broadcasts;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

public class MessagesBroadcast {
    public static final String NEW_MESSAGE_BROADCAST = "new_message_broadcast";

    public static void newMessageBroadCast(Context context)
    {
        Intent intent = new Intent(NEW_MESSAGE_BROADCAST);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public static BroadcastReceiver getMessageBroadCastReviver(final Runnable runnable)
    {
        return new BroadcastReceiver()
        {
            @Override
            public void onReceive(Context context, Intent intent)
            {
                // Ignores the intent and runs the Runnable on the main thread, where
                // LocalBroadcastManager delivers.
                runnable.run();
            }
        };
    }


}
