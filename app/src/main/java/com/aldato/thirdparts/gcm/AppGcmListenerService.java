/*
 * Handles incoming GCM pushes. Each push becomes a Message stamped with the current time and is
 * stored in the secret preferences. When notifications are enabled, it is then raised as a room or
 * message notification. The fields are filled by the user component in onCreate, so a push that
 * arrives while no user component exists is logged and dropped.
 */
package com.aldato.thirdparts.gcm;

import android.os.Bundle;

import com.google.android.gms.gcm.GcmListenerService;
import com.aldato.RoomServiceApp;
import com.aldato.activities.MainActivity;
import com.aldato.components.UserComponent;
import com.aldato.models.User;
import com.aldato.utils.Broadcasts.MessagesBroadcast;
import com.aldato.utils.Logger;
import com.aldato.utils.NewMessageNotification;
import com.aldato.utils.Preferences;

import javax.inject.Inject;
import javax.inject.Named;

public class AppGcmListenerService extends GcmListenerService {

    private static final String TAG = "AppGcmListenerService";

    @Inject
    @Named("secret")
    Preferences preferences;

    @Inject
    User user;

    @Override
    public void onCreate() {
        super.onCreate();
        // The user component may be absent, in which case injection is skipped and both injected
        // fields stay null.
        UserComponent userComponent = RoomServiceApp.instance().userComponent();
        if (userComponent != null) {
            userComponent.inject(this);
        }
    }

    @Override
    public void onMessageReceived(String from, Bundle data) {
        // Checked before preferences is used, because when injection was skipped preferences is
        // null as well.
        if (user == null) {
            Logger.d(TAG, "push without a logged-in user: " + data);
            return;
        }
        if (!preferences.isPushEnabledByUser()) {
            return;
        }
        long now = System.currentTimeMillis();
        // A missing key defaults to "message" and a missing context_id becomes 0, while a
        // non-numeric context_id makes parseInt throw NumberFormatException.
        String key = data.getString("key", "message");
        String contextId = data.getString("context_id");
        Message message = new Message(now, "", key, contextId == null ? 0 : Integer.parseInt(contextId));
        preferences.putNotification(now, message);

        if (preferences.getShowNotification()) {
            if ("room".equals(key)) {
                MainActivity.showRoomNotify(this, message);
            } else {
                NewMessageNotification.notify(this, message, preferences.getAllNotifications().size());
            }
            // Only "message" pushes also send the new-message broadcast; "room" pushes do not.
            if ("message".equals(key)) {
                MessagesBroadcast.newMessageBroadCast(this);
            }
        }
    }
}
