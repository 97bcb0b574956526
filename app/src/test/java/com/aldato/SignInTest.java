/*
 * Runs each sign-in path from the launcher against the stub BookingServer: pairing a user with two
 * numbers, creating the first PIN, logging in with a PIN, renewing a PIN by e-mail, and reporting
 * a problem. Field errors are checked before any request, and server refusals are checked as
 * dialogs. Where a test changes data, it also reads the server's stored PIN or report. app.login()
 * pairs and logs in a user; a later launch() shows the PIN login unless the PIN was remembered.
 */
package com.aldato;

import android.content.DialogInterface;

import com.aldato.activities.FirstLoginActivity;
import com.aldato.activities.LoginActivity;
import com.aldato.activities.MainActivity;
import com.aldato.activities.PasswordRecoveryActivity;
import com.aldato.activities.ReportProblemActivity;
import com.aldato.activities.VerificationActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.booking.BookingServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

/** The sign-in jobs from the launcher: verification, first login (PIN), PIN login, PIN recovery and problem report. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    private final AppDriver app = new AppDriver();

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void verificationOpensFirstLoginOrShowsTheErrors() {
        // An unpaired app starts on the verification screen.
        app.launch();
        app.waitForScreen(VerificationActivity.class);
        app.click(R.id.buttonVerification);
        assertEquals("Please fill in this field.", app.error(R.id.midInputLayout));
        assertEquals("Please fill in this field.", app.error(R.id.nidInputLayout));

        // "10 03" with a space is refused as a first number, while "5003" is accepted, so the
        // second field's error is cleared.
        app.type(R.id.midEditText, "10 03");
        app.type(R.id.nidEditText, "5003");
        app.click(R.id.buttonVerification);
        assertEquals("Please fill in this field.", app.error(R.id.midInputLayout));
        assertNull(app.error(R.id.nidInputLayout));

        // A well-formed number unknown to the server fails with a dialog, not a field error.
        app.type(R.id.midEditText, "1009");
        app.click(R.id.buttonVerification);
        assertEquals("Account not found.", app.dialog());
        app.dialogButton(DialogInterface.BUTTON_POSITIVE);

        // The pair 1003 and 5003 belongs to user 3, who has no PIN yet.
        app.type(R.id.midEditText, "1003");
        app.click(R.id.buttonVerification);
        app.waitForScreen(FirstLoginActivity.class);
    }

    @Test
    public void firstLoginCreatesThePinOrRefusesUnequalPins() {
        app.launch();
        app.waitForScreen(VerificationActivity.class);
        app.type(R.id.midEditText, "1003");
        app.type(R.id.nidEditText, "5003");
        app.click(R.id.buttonVerification);
        app.waitForScreen(FirstLoginActivity.class);
        app.type(R.id.pin1EditText, "4321");
        // Unequal PINs stop before any request, so the server still holds no PIN for user 3.
        app.type(R.id.pin2EditText, "4312");
        app.click(R.id.buttonCreatePin);
        assertEquals("The PINs do not match.", app.error(R.id.pin2InputLayout));
        assertNull(app.server.pin(3));

        app.type(R.id.pin2EditText, "4321");
        app.click(R.id.buttonCreatePin);
        app.waitForScreen(LoginActivity.class);
        // The matching PIN is stored for user 3, and the app moves on to the PIN login.
        assertEquals("4321", app.server.pin(3));
    }

    @Test
    public void pinLoginOpensMainAndRemembersThePinOrShowsTheServerError() {
        app.login("1001", "5001", "1234");
        // Without the remembered PIN, a new launch asks for the PIN again.
        app.launch();
        app.waitForScreen(LoginActivity.class);
        // A wrong PIN is refused by the server and shown as a dialog.
        app.type(R.id.pinEditText, "1235");
        app.click(R.id.buttonLogin);
        assertEquals("Wrong PIN.", app.dialog());
        app.dialogButton(DialogInterface.BUTTON_POSITIVE);

        app.type(R.id.pinEditText, "1234");
        // With the PIN remembered, the next launch skips the PIN login and opens the main screen.
        app.click(R.id.rememberPinCheckBox);
        app.click(R.id.buttonLogin);
        app.waitForScreen(MainActivity.class);
        app.launch();
        app.waitForScreen(MainActivity.class);
    }

    @Test
    public void passwordRecoveryRenewsThePinOrShowsTheErrors() {
        openPasswordRecovery();
        // An address without "@" fails on the field, and no request is made.
        app.type(R.id.emailEditText, "jan.novak");
        app.click(R.id.buttonSendPin);
        assertEquals("Invalid e-mail address.", app.error(R.id.emailInputLayout));

        // A well-formed address that is not user 1's is refused by the server, and the PIN stays
        // 1234.
        app.type(R.id.emailEditText, "eva.kralova@example.com");
        app.click(R.id.buttonSendPin);
        assertEquals("Invalid e-mail address.", app.dialog());
        app.dialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals("1234", app.server.pin(1));

        // User 1's own address renews the PIN, so the stored PIN is no longer 1234.
        app.type(R.id.emailEditText, "jan.novak@example.com");
        app.click(R.id.buttonSendPin);
        assertEquals("A new PIN has been sent to you.", app.dialog());
        assertNotEquals("1234", app.server.pin(1));
        app.dialogButton(DialogInterface.BUTTON_POSITIVE);
        app.waitForScreen(LoginActivity.class);
    }

    @Test
    public void reportProblemFromPasswordRecoveryReachesTheServer() {
        openPasswordRecovery();
        app.click(R.id.buttonContactAdmin);
        app.waitForScreen(ReportProblemActivity.class);
        app.type(R.id.emailEditText, "jan.novak@example.com");
        app.click(R.id.buttonSendReport);
        // An e-mail alone is not enough; the report also needs a message.
        assertEquals("Please enter a message.", app.error(R.id.textInputLayout));

        app.type(R.id.textEditText, "My PIN does not arrive.");
        app.click(R.id.buttonSendReport);
        assertEquals("Your message has been sent to the administrator.", app.dialog());
        // The report is tied to user 1, who is paired on this device.
        BookingServer.SupportReport report = app.server.supportReports().get(0);
        assertEquals(1, report.userId);
        assertEquals("jan.novak@example.com", report.email);
        assertEquals("My PIN does not arrive.", report.text);
        app.dialogButton(DialogInterface.BUTTON_POSITIVE);
        app.waitForScreen(PasswordRecoveryActivity.class);
        // After the report, the admin contact still works a second time.
        app.click(R.id.buttonContactAdmin);
        app.waitForScreen(ReportProblemActivity.class);
    }

    /** A paired user who does not log in by itself, on the PIN login's "forgotten PIN". */
    private void openPasswordRecovery() {
        // A login pairs user 1; relaunching then stops at the PIN login, where recovery is
        // offered.
        app.login("1001", "5001", "1234");
        app.launch();
        app.waitForScreen(LoginActivity.class);
        app.click(R.id.buttonPasswordRecovery);
        app.waitForScreen(PasswordRecoveryActivity.class);
    }
}
