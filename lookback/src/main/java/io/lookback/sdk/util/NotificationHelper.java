/*
 * Shows user-facing messages and error notifications for a stored Context. Messages go through
 * MessageSender. Errors are posted to the system NotificationManager as a notification that
 * NotificationFactory builds with the SDK's error icon.
 */
package io.lookback.sdk.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import io.lookback.sdk.R;
import io.lookback.sdk.service.MessageSender;

public class NotificationHelper {

    private final Context context;

    public NotificationHelper(Context context) {
        this.context = context;
    }

    /**
     * Every error notification uses this one id, so a new one replaces any previous one still
     * showing.
     */
    private static final int ERROR_NOTIFICATION_ID = -65534;

    private static NotificationManager getNotificationManager(Context context) {
        return (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private void postNotification(int id, Notification notification) {
        getNotificationManager(context).notify(id, notification);
    }

    public void showMessage(String title, String summary) {
        MessageSender.send(context, title, summary);
    }

    public void showErrorNotification(String title, String summary) {
        postNotification(ERROR_NOTIFICATION_ID, NotificationFactory.createErrorNotification(title, summary, R.drawable.lookback_error_icon, context));
    }

}
