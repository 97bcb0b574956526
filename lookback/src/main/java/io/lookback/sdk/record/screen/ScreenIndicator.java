/*
 * Shows a small image in a system overlay window at the top end corner of the screen, and removes
 * it again in stop(). create() always builds the view and its tap handler, but it adds the window
 * only when overlays are allowed: on every release before Android M, and from M on only with the
 * draw-over-apps permission. Without that permission the indicator is still returned but stays
 * detached, so stop() checks the view's parent and removes only a window that was added. A tap
 * starts the target activity from the given context.
 */
package io.lookback.sdk.record.screen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import io.lookback.sdk.R;
import io.lookback.sdk.record.base.Step;

/**
 * A small "recording" mark over the screen while recording, where the app may draw over others;
 * tapping it opens the target activity.
 */
public class ScreenIndicator implements Step, View.OnClickListener {
    private final Context context;
    private final Class<? extends Activity> target;
    private final WindowManager windowManager;
    private final ImageView view;

    private ScreenIndicator(Context context, Class<? extends Activity> target) {
        this.context = context;
        this.target = target;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        view = new ImageView(context);
        view.setImageResource(R.drawable.lookback_record);
        view.setOnClickListener(this);
    }

    public static ScreenIndicator create(Context context, Class<? extends Activity> target) {
        ScreenIndicator indicator = new ScreenIndicator(context, target);
        // Settings.canDrawOverlays exists only from API 23, so the version test must come first to
        // short-circuit it on older releases.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context)) {
            // TYPE_APPLICATION_OVERLAY is the overlay window type from API 26, and TYPE_PHONE is
            // used before that; FLAG_NOT_FOCUSABLE lets key input go on to the app below.
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                            : WindowManager.LayoutParams.TYPE_PHONE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
            params.gravity = Gravity.TOP | Gravity.END;
            indicator.windowManager.addView(indicator.view, params);
        }
        return indicator;
    }

    @Override
    public void onClick(View v) {
        // The context need not be an activity, and starting an activity from any other context
        // requires FLAG_ACTIVITY_NEW_TASK.
        context.startActivity(new Intent(context, target).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    public void stop() {
        // The parent is set only once addView has run, and removeView on a view that is not
        // attached throws.
        if (view.getParent() != null) {
            windowManager.removeView(view);
        }
    }
}
