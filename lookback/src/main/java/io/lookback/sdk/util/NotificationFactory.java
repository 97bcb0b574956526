/*
 * Builds Android notifications for the SDK. The error variant opens the host app's recording
 * activity over a synthesized back stack, and the service variant opens the stop-recording screen.
 * Both feed one builder that applies the SDK colour, category, content intent and auto-cancel.
 */
package io.lookback.sdk.util;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;

import io.lookback.sdk.R;
import io.lookback.sdk.app.GlobalState;
import io.lookback.sdk.ui.recording.StopRecordingActivity;

public class NotificationFactory {

    public static Notification createErrorNotification(String title, String summary, int icon, Context context) {
        // The target activity is read from the global UI host each time this is called.
        Class<?> activity = GlobalState.getInstance().getUiHost().recordingActivity;
        PendingIntent intent = createActivityIntent(context, activity);
        return buildNotification(title, summary, icon, context, Notification.CATEGORY_ERROR, intent, false);
    }

    private static Notification buildNotification(String title, String summary, int icon, Context context, String category, PendingIntent intent, boolean prioritized) {
        Notification.Builder builder = new Notification.Builder(context);
        builder.setColor(context.getResources().getColor(R.color.lookback_primary));
        builder.setCategory(category);
        builder.setSmallIcon(icon);
        builder.setContentTitle(title);
        builder.setContentText(summary);
        builder.setContentIntent(intent);
        builder.setAutoCancel(true);
        if (prioritized) {
            builder.setPriority(Notification.PRIORITY_MAX);
            builder.setDefaults(Notification.DEFAULT_SOUND);
        }
        return builder.build();
    }

    private static PendingIntent createActivityIntent(Context context, Class<?> activity) {
        return createStackedIntent(context, activity, new Intent(context, activity));
    }

    private static PendingIntent createStackedIntent(Context context, Class<?> activity, Intent intent) {
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        // Adds the activity's declared parent chain, so pressing Back from it walks up to those
        // parents.
        stackBuilder.addParentStack(activity);
        stackBuilder.addNextIntent(intent);
        // Request code 0 with FLAG_UPDATE_CURRENT makes every error notification share one
        // PendingIntent and update it in place.
        return stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public static Notification createServiceNotification(String title, String summary, int icon, Context context) {
        Intent intent = new Intent(context, StopRecordingActivity.class);
        // Needed because the activity is started from a notification, outside any existing task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 1 keeps this intent apart from the code-0 stacked one, and
        // FLAG_CANCEL_CURRENT drops any earlier one first.
        PendingIntent stopServiceIntent = PendingIntent.getActivity(context, 1, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        return buildNotification(title, summary, icon, context, Notification.CATEGORY_SERVICE, stopServiceIntent, false);
    }

}
