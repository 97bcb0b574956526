package com.aldato;

import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SwitchCompat;
import android.widget.TextView;

import com.aldato.activities.ChangePasswordActivity;
import com.aldato.activities.LoginActivity;
import com.aldato.activities.MainActivity;
import com.aldato.activities.VerificationActivity;
import com.aldato.fragments.MessagesFragment;
import com.aldato.fragments.ReservationFragment;
import com.aldato.thirdparts.gcm.AppGcmListenerService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen after login: bottom bar and sections, settings, change PIN, log out and unpair. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private final AppDriver app = new AppDriver();

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void mainScreenShowsCreditDepartmentsAndReachesEverySection() {
        app.login("1002", "5002", "2222");
        assertTrue(section() instanceof ReservationFragment);
        app.waitFor(() -> text(R.id.change_fragment_credit).startsWith("15,00"));
        assertEquals("DaVinci", text(R.id.button_dv));
        assertEquals("Market", text(R.id.button_spm));

        int[] items = {R.id.menu_reserved_rooms, R.id.menu_waiting_room, R.id.menu_credit, R.id.menu_messages,
                R.id.menu_ticket, R.id.menu_settings, R.id.menu_reservation};
        String[] titles = {"My reservations", "Waiting rooms", "Credit", "Messages", "Report a problem", "Settings",
                "New reservation"};
        for (int i = 0; i < items.length; i++) {
            app.menu(items[i]);
            assertEquals(titles[i], app.current().getTitle().toString());
        }
        app.menu(R.id.menu_settings);
        app.click(R.id.change_fragment_credit);
        assertEquals("Credit", app.current().getTitle().toString());

        app.menu(R.id.menu_messages);
        app.launch();
        app.waitForScreen(LoginActivity.class);
        app.type(R.id.pinEditText, "2222");
        app.click(R.id.buttonLogin);
        app.waitForScreen(MainActivity.class);
        assertTrue(section() instanceof MessagesFragment);
    }

    @Test
    public void notificationSwitchIsStoredAndReadByThePushes() {
        app.login("1001", "5001", "1234");
        app.menu(R.id.menu_settings);
        app.row(R.id.recyclerView, 1).findViewById(R.id.switcherSwitchCompats).performClick();
        app.settle();
        push();
        assertEquals(0, notifications());

        app.menu(R.id.menu_credit);
        app.menu(R.id.menu_settings);
        SwitchCompat notify = app.row(R.id.recyclerView, 1).findViewById(R.id.switcherSwitchCompats);
        assertFalse(notify.isChecked());
        notify.performClick();
        app.settle();
        push();
        assertEquals(1, notifications());
    }

    @Test
    public void changePinChangesItOnTheServerAndAsksForLoginOrShowsTheErrors() {
        app.login("1002", "5002", "2222");
        app.menu(R.id.menu_settings);
        app.tap(app.row(R.id.recyclerView, 0));
        app.waitForScreen(ChangePasswordActivity.class);
        app.type(R.id.newPinEditText, "3333");
        app.click(R.id.updateButton);
        assertEquals("Please enter your current PIN.", app.error(R.id.originalPinTextInputLayout));
        app.type(R.id.originalPinEditText, "2223");
        app.click(R.id.updateButton);
        assertEquals("The current PIN is not valid.", app.error(R.id.originalPinTextInputLayout));
        app.type(R.id.originalPinEditText, "2222");
        app.type(R.id.newPinEditText, "2222");
        app.click(R.id.updateButton);
        assertEquals("The new PIN is not valid.", app.error(R.id.newPinTextInputLayout));

        app.type(R.id.newPinEditText, "3333");
        app.click(R.id.updateButton);
        assertEquals("Your PIN has been changed. Please log in again.", app.dialog());
        assertEquals("3333", app.server.pin(2));
        app.dialogButton(DialogInterface.BUTTON_POSITIVE);
        app.waitForScreen(LoginActivity.class);
        app.type(R.id.pinEditText, "3333");
        app.click(R.id.buttonLogin);
        app.waitForScreen(MainActivity.class);

        renewPinElsewhere();
        app.menu(R.id.menu_settings);
        app.tap(app.row(R.id.recyclerView, 0));
        app.type(R.id.originalPinEditText, "3333");
        app.type(R.id.newPinEditText, "4444");
        app.click(R.id.updateButton);
        assertEquals("The current PIN is not valid.", app.dialog());
        assertNotEquals("4444", app.server.pin(2));
    }

    @Test
    public void logOutAsksForThePinAtTheNextStartAndUnpairForVerification() {
        app.login("1001", "5001", "1234");
        app.launch();
        app.type(R.id.pinEditText, "1234");
        app.click(R.id.rememberPinCheckBox);
        app.click(R.id.buttonLogin);
        app.waitForScreen(MainActivity.class);
        app.menu(R.id.menu_logout);
        app.waitForScreen(LoginActivity.class);
        app.launch();
        app.waitForScreen(LoginActivity.class);

        app.type(R.id.pinEditText, "1234");
        app.click(R.id.buttonLogin);
        app.waitForScreen(MainActivity.class);
        app.menu(R.id.menu_unpair);
        app.waitForScreen(VerificationActivity.class);
        app.launch();
        app.waitForScreen(VerificationActivity.class);
    }

    private Object section() {
        return ((AppCompatActivity) app.current()).getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private String text(int id) {
        return ((TextView) app.view(id)).getText().toString();
    }

    /** A push of a new message, as Play services hands it to the app's listener. */
    private void push() {
        Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("key", "message").putExtra("context_id", "1");
        Robolectric.buildService(AppGcmListenerService.class, intent).create().startCommand(0, 1);
    }

    private int notifications() {
        Context context = RuntimeEnvironment.getApplication();
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().size();
    }

    /** The user renews the PIN from another device (user/password-renew), so the one stored here is outdated. */
    private void renewPinElsewhere() {
        assertEquals(200, app.post("user/password-renew", "{\"user\":{\"id\":2},\"phone\":\"+421900100002\"}"));
    }
}
