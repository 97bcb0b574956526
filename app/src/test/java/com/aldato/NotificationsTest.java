package com.aldato;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import com.aldato.activities.MainActivity;
import com.aldato.fragments.MessagesFragment;
import com.aldato.fragments.WaitingRoomFragment;
import com.aldato.thirdparts.gcm.AppGcmListenerService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Notifications of new messages (over PubNub) and freed rooms (a GCM push), as the settings allow, and their taps. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    private final AppDriver app = new AppDriver();

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void messageNotifiesOnlyWhenNotificationsAreOnAndATapOpensItsSection() {
        app.login("1001", "5001", "1234");
        app.waitFor(() -> app.pubNub.listening("roomservice-user-1"));
        app.menu(R.id.menu_settings);
        app.row(R.id.recyclerView, 1).findViewById(R.id.switcherSwitchCompats).performClick();
        app.server.supportReply(1, "Your key is at the reception.");
        app.waitFor(() -> RoomServiceApp.instance().preferences.getAllNotifications().size() == 1);
        assertEquals(0, notifications().size());

        app.menu(R.id.menu_credit);
        app.menu(R.id.menu_settings);
        app.row(R.id.recyclerView, 1).findViewById(R.id.switcherSwitchCompats).performClick();
        app.server.supportReply(1, "Your room is ready.");
        app.waitFor(() -> notifications().size() == 1);
        assertEquals("New message", notifications().get(0).extras.getString(Notification.EXTRA_TITLE));
        app.tap(notifications().get(0));
        assertTrue(app.current() instanceof MainActivity);
        assertTrue(section() instanceof MessagesFragment);

        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("from", "x")
                .putExtra("key", "room").putExtra("context_id", "3");
        Robolectric.buildService(AppGcmListenerService.class, push).create().startCommand(0, 1);
        Notification room = notifications().stream().filter(n -> "A room you are waiting for is free."
                .equals(n.extras.getString(Notification.EXTRA_TITLE))).findFirst().get();
        app.tap(room);
        assertTrue(section() instanceof WaitingRoomFragment);
    }

    private Object section() {
        return ((AppCompatActivity) app.current()).getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static List<Notification> notifications() {
        Context context = RuntimeEnvironment.getApplication();
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }
}
