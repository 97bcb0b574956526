/*
 * Posts system notifications for incoming push messages. notify builds its own tap target, an
 * intent to MainActivity carrying the message's time, key and context id, wrapped in a back stack
 * obtained from NotificationUtils for that message, and shows a fixed title and text from
 * resources. showNotification instead takes a ready PendingIntent from the caller and uses the
 * message text as its title. Both derive the notification id from the message timestamp, so a new
 * message whose id equals one still shown replaces it.
 */
package com.aldato.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;

import com.google.gson.Gson;
import com.aldato.R;
import com.aldato.activities.MainActivity;
import com.aldato.thirdparts.gcm.Message;
import com.aldato.thirdparts.gcm.NotificationUtils;

import timber.log.Timber;

public class NewMessageNotification {
    private static final String NOTIFICATION_TAG = "NewMessage";

    public static void notify(final Context context, final Message message, final int number) {
        final Resources res = context.getResources();

        BitmapFactory.decodeResource(res, R.drawable.ic_logo);

        res.getString(R.string.app_name);

        final String title = res.getString(R.string.new_message_notification_title_template);
        final String text = res.getString(R.string.new_message_notification_placeholder_text_template);

        Intent resultIntent = new Intent(context, MainActivity.class);
        resultIntent.putExtra("extra:gcm_message", true);
        resultIntent.putExtra("extra:gcm_message_time", String.valueOf(message.getTimestamp()));
        resultIntent.putExtra("extra:gcm_message_key", message.getKey());
        resultIntent.putExtra("extra:gcm_message_contextid", message.getContextId());
        resultIntent.putExtra("notify_type", "message");
        // CLEAR_TOP with SINGLE_TOP reuses a running MainActivity, delivering these extras to it
        // as a new intent instead of stacking another copy.
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pendingIntent;

        final TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        // Adds the back stack for the Intent (but not the Intent itself)
        stackBuilder.addParentStack(NotificationUtils.getClass(message));
        // Adds the Intent that starts the Activity to the top of the stack
        stackBuilder.addNextIntent(resultIntent);
        // Called after addNextIntent, so the builder already holds both the parent stack and the
        // result intent.
        NotificationUtils.addExtrasToParentStack(stackBuilder, message);
        // The same number is the PendingIntent request code and the notification id: timestamps
        // 1,500,000 and 1,500,999 both give 1500, so the second notification replaces the first
        // and FLAG_UPDATE_CURRENT rewrites the extras of the existing PendingIntent.
        int requestID = (int) (message.getTimestamp() / 1000);
        pendingIntent = stackBuilder.getPendingIntent(requestID, PendingIntent.FLAG_UPDATE_CURRENT); // Get a PendingIntent containing the entire back stack


        final NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // setAutoCancel dismisses the notification when tapped, and DEFAULT_ALL applies the system
        // sound, vibration and lights.
        final Notification n =
                new NotificationCompat.Builder(context)
                        .setContentTitle(title)
                        .setContentText(text)
                        .setContentIntent(pendingIntent)
                        .setColor(context.getResources().getColor(R.color.colorAccent))
                        .setAutoCancel(true)
                        .setDefaults(Notification.DEFAULT_ALL)
                        .build();

        manager.notify(requestID, n);
    }

    public static void showNotification(final Context context, final PendingIntent resultIntent, final Message message) {
        // Logs the whole message as JSON at error level through Timber before posting.
        Timber.e("showNotification %s", new Gson().toJson(message));
        // Uses the same id rule as notify, so the two methods replace each other's notifications
        // for messages in the same timestamp bucket.
        int requestID = (int) (message.getTimestamp() / 1000);
        final NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        final Notification n =
                new NotificationCompat.Builder(context)
                        .setContentTitle(message.getText())
                        .setContentIntent(resultIntent)
                        .setColor(context.getResources().getColor(R.color.colorAccent))
                        .setAutoCancel(true)
                        .setDefaults(Notification.DEFAULT_ALL)
                        .build();

        manager.notify(requestID, n);
    }
}
