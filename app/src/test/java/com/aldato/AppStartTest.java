package com.aldato;

import android.app.Activity;

import com.aldato.activities.VerificationActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** The app's start: RoomServiceApp and the manifest's launcher activity (the README's start command runs this). */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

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
        assertTrue(RoomServiceApp.instance() == screen.getApplication());
    }
}
