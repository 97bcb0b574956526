/*
 * Turns on the system show_touches setting when the step is created, and writes the earlier value
 * back in stop(). create() reads the current value first, taking 0 when it is unset, and only then
 * writes 1, so previous holds what the user had. Writes that the system refuses are logged as
 * warnings and not rethrown, so neither create nor stop fails because of them.
 */
package io.lookback.sdk.record.screen;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

import io.lookback.sdk.record.base.Step;
import io.lookback.sdk.util.Logger;

/**
 * Shows the user's touches on the screen while recording, where the system lets it, and puts the
 * setting back when the recording stops.
 */
public class ScreenSettings implements Step {
    private static final String SHOW_TOUCHES = "show_touches";

    private final ContentResolver resolver;
    private final int previous;

    private ScreenSettings(ContentResolver resolver, int previous) {
        this.resolver = resolver;
        this.previous = previous;
    }

    public static ScreenSettings create(Context context) {
        ContentResolver resolver = context.getContentResolver();
        // The read must come before showTouches(1), or previous would hold the new value and
        // stop() would leave touches shown.
        ScreenSettings settings = new ScreenSettings(resolver, Settings.System.getInt(resolver, SHOW_TOUCHES, 0));
        settings.showTouches(1);
        return settings;
    }

    private void showTouches(int value) {
        try {
            Settings.System.putInt(resolver, SHOW_TOUCHES, value);
        } catch (RuntimeException e) {
            Logger.logWarning("Cannot change " + SHOW_TOUCHES + ": " + e.getMessage());
        }
    }

    @Override
    public void stop() {
        showTouches(previous);
    }
}
