/*
 * Posts a long toast reading "title: summary" to the main looper through a new Handler, so it can
 * be called from a worker thread; the toast appears after send returns.
 */
package io.lookback.sdk.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Shows the user a short message from any thread.
 */
public class MessageSender {
    public static void send(final Context context, final String title, final String summary) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, title + ": " + summary, Toast.LENGTH_LONG).show();
            }
        });
    }
}
