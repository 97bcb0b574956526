/*
 * Checks that support replies, delivered over a PubNub channel, and a "room" push each raise a
 * system notification only while the settings switch allows it. The reply is stored in the
 * preferences either way, and tapping a notification opens MainActivity on the section it names.
 * The steps depend on order: the channel must be listening before the server replies, and the
 * switch is turned off, then back on, between the two replies.
 */
package com.aldato;

import android.app.Notification;

import com.aldato.activities.MainActivity;
import com.aldato.fragments.MessagesFragment;
import com.aldato.fragments.WaitingRoomFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
        // The reply is sent only once the app listens on user 1's channel; an earlier reply could
        // be lost.
        app.waitFor(() -> app.pubNub.listening("roomservice-user-1"));
        app.menu(R.id.menu_settings);
        // Row 1's switch turns message notifications off.
        app.row(R.id.recyclerView, 1).findViewById(R.id.switcherSwitchCompats).performClick();
        app.server.supportReply(1, "Your key is at the reception.");
        // With notifications off, the message is still stored, but no system notification appears.
        app.waitFor(() -> RoomServiceApp.instance().preferences.getAllNotifications().size() == 1);
        assertEquals(0, app.notifications().size());

        // Leaving settings and coming back reloads the switch before it is turned on again.
        app.menu(R.id.menu_credit);
        app.menu(R.id.menu_settings);
        app.row(R.id.recyclerView, 1).findViewById(R.id.switcherSwitchCompats).performClick();
        app.server.supportReply(1, "Your room is ready.");
        app.waitFor(() -> app.notifications().size() == 1);
        assertEquals("New message", app.notifications().get(0).extras.getString(Notification.EXTRA_TITLE));
        app.tap(app.notifications().get(0));
        assertTrue(app.current() instanceof MainActivity);
        assertTrue(app.section() instanceof MessagesFragment);

        // A simulated push of type "room" with the value "3".
        app.push("room", "3");
        // The message notification is still listed, so the room notification is found by its
        // title.
        Notification room = app.notifications().stream().filter(n -> "A room you are waiting for is free."
                .equals(n.extras.getString(Notification.EXTRA_TITLE))).findFirst().get();
        app.tap(room);
        assertTrue(app.section() instanceof WaitingRoomFragment);
    }
}
