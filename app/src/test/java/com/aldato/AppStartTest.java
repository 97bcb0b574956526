package com.aldato;

import android.app.Activity;

import com.aldato.activities.VerificationActivity;
import com.aldato.utils.Preferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** The app's start: RoomServiceApp and the manifest's launcher activity (the README's start command runs this). */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * JUnit makes a new instance for each test, so each test gets fresh servers.
     */
    private final AppDriver app = new AppDriver();

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void launcherWithNoStoredUserOpensVerification() {
        app.launch();
        Activity screen = app.waitForScreen(VerificationActivity.class);
        System.out.println("Screen reached: " + screen.getClass().getSimpleName() + " \"" + screen.getTitle() + "\"");
        // The app's singleton has to be the Application the launched screen runs in.
        assertTrue(RoomServiceApp.instance() == screen.getApplication());
    }

    /** A stored user with no PIN yet gets the verification, even with auto-login (a user with a PIN: SignInTest). */
    @Test
    public void storedUserWithoutPinOpensVerification() {
        // Stored before launch so that the launcher sees a paired user with auto-login on.
        Preferences preferences = RoomServiceApp.instance().preferences;
        preferences.putId(1);
        preferences.setAutoLoginEnabled(true);
        app.launch();
        app.waitForScreen(VerificationActivity.class);
    }
}
