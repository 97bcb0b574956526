/*
 * Exercises the main screen after a login: its default section, the credit and department labels,
 * navigation to every bottom-bar section, and the notification setting read by incoming pushes. It
 * also covers the change-PIN form's validation and server update, the refusal that follows once
 * the PIN has been renewed elsewhere, and log out and unpair with what each one leaves for the
 * next launch. Each test logs in through its own AppDriver and stops it afterwards, and the server
 * state they check belongs to that driver's stub server.
 */
package com.aldato;

import android.content.DialogInterface;
import android.support.v7.widget.SwitchCompat;

import com.aldato.activities.ChangePasswordActivity;
import com.aldato.activities.LoginActivity;
import com.aldato.activities.MainActivity;
import com.aldato.activities.VerificationActivity;
import com.aldato.fragments.MessagesFragment;
import com.aldato.fragments.ReservationFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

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
        // After this login the reservation section is the one shown first, the credit reads 15,00,
        // and the two department buttons carry their labels.
        app.login("1002", "5002", "2222");
        assertTrue(app.section() instanceof ReservationFragment);
        app.waitFor(() -> app.text(R.id.change_fragment_credit).startsWith("15,00"));
        assertEquals("DaVinci", app.text(R.id.button_dv));
        assertEquals("Market", app.text(R.id.button_spm));

        // items and titles are parallel arrays read with the same index, so a new section needs
        // its title at the same position in both.
        int[] items = {R.id.menu_reserved_rooms, R.id.menu_waiting_room, R.id.menu_credit, R.id.menu_messages,
                R.id.menu_ticket, R.id.menu_settings, R.id.menu_reservation};
        String[] titles = {"My reservations", "Waiting rooms", "Credit", "Messages", "Report a problem", "Settings",
                "New reservation"};
        for (int i = 0; i < items.length; i++) {
            app.menu(items[i]);
            assertEquals(titles[i], app.current().getTitle().toString());
        }
        app.menu(R.id.menu_settings);
        // Tapping the credit view while on the settings section must switch the screen to the
        // Credit section.
        app.click(R.id.change_fragment_credit);
        assertEquals("Credit", app.current().getTitle().toString());

        app.menu(R.id.menu_messages);
        // Relaunching while the messages section is open leads to the PIN login, and after it the
        // main screen must come back on that same messages section.
        app.launch();
        app.waitForScreen(LoginActivity.class);
        app.type(R.id.pinEditText, "2222");
        app.click(R.id.buttonLogin);
        app.waitForScreen(MainActivity.class);
        assertTrue(app.section() instanceof MessagesFragment);
    }

    @Test
    public void notificationSwitchIsStoredAndReadByThePushes() {
        app.login("1001", "5001", "1234");
        app.menu(R.id.menu_settings);
        // Row 1 of the settings list holds the notification switch; this first click turns it off,
        // so the push that follows must raise no notification.
        app.row(R.id.recyclerView, 1).findViewById(R.id.switcherSwitchCompats).performClick();
        app.settle();
        app.push("message", "1");
        assertEquals(0, app.notifications().size());

        app.menu(R.id.menu_credit);
        // Leaving the settings and coming back rebuilds the list, so the unchecked switch proves
        // the setting was stored and not just drawn.
        app.menu(R.id.menu_settings);
        SwitchCompat notify = app.row(R.id.recyclerView, 1).findViewById(R.id.switcherSwitchCompats);
        assertFalse(notify.isChecked());
        notify.performClick();
        app.settle();
        app.push("message", "1");
        assertEquals(1, app.notifications().size());
    }

    @Test
    public void changePinChangesItOnTheServerAndAsksForLoginOrShowsTheErrors() {
        app.login("1002", "5002", "2222");
        app.menu(R.id.menu_settings);
        app.tap(app.row(R.id.recyclerView, 0));
        app.waitForScreen(ChangePasswordActivity.class);
        // Leaves the form and returns before anything is typed, so every check below runs on the
        // form as it is after that round trip.
        app.leaveAndReturn();
        app.type(R.id.newPinEditText, "3333");
        app.click(R.id.updateButton);
        // The errors come in this order: empty current PIN, wrong current PIN ("2223"), then a new
        // PIN equal to the current one ("2222" twice), which is refused as a new PIN.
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
        // The server must already hold "3333" while the dialog is still open.
        assertEquals("3333", app.server.pin(2));
        app.dialogButton(DialogInterface.BUTTON_POSITIVE);
        app.waitForScreen(LoginActivity.class);
        app.type(R.id.pinEditText, "3333");
        app.click(R.id.buttonLogin);
        app.waitForScreen(MainActivity.class);

        // Once the PIN is renewed elsewhere, the stored "3333" no longer matches, so the server
        // refuses the change with a dialog rather than a field error and keeps its PIN.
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
        // Even with "remember PIN" checked at login, logging out must make the next launch ask for
        // the PIN again, while unpairing must send this and the next launch to the verification.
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

    /** The user renews the PIN from another device (user/password-renew), so the one stored here is outdated. */
    private void renewPinElsewhere() {
        // Expects HTTP 200 for the renew request for id 2 and its phone number.
        assertEquals(200, app.post("user/password-renew", "{\"user\":{\"id\":2},\"phone\":\"+421900100002\"}"));
    }
}
