package com.aldato;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TextInputLayout;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import de.mrapp.android.dialog.MaterialDialog;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.aldato.activities.FirstLoginActivity;
import com.aldato.activities.LoginActivity;
import com.aldato.activities.MainActivity;
import com.aldato.activities.VerificationActivity;
import com.aldato.thirdparts.gcm.AppGcmListenerService;

import stubs.booking.BookingServer;
import stubs.payment.PaymentGateway;
import stubs.pubnub.PubNubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app under Robolectric as a user would: from the manifest's launcher, following each screen that the
 * app opens or closes (with its results), against the booking server stand-in on 127.0.0.1.
 */
public class AppDriver {

    public final BookingServer server;
    public final PubNubServer pubNub;
    public final PaymentGateway gateway;
    private final List<Screen> screens = new ArrayList<>();

    private static class Screen {
        ActivityController<? extends Activity> controller;
        Intent intent;
        int requestCode;
        boolean resumed = true;
    }

    public AppDriver() {
        try {
            server = BookingServer.start(0);
            pubNub = PubNubServer.start(0);
            gateway = PaymentGateway.start(0);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        server.setPublisher(pubNub::publish);
        server.setGateway(gateway::open);
        System.setProperty("roomservice.api.url", server.url());
        System.setProperty("roomservice.pubnub.origin", pubNub.origin());
    }

    public void stop() {
        server.stop();
        pubNub.stop();
        gateway.stop();
    }

    /** Starts the manifest's launcher activity, as the user does after closing the app, and returns the screen reached. */
    public Activity launch() {
        closeAll();
        Application app = RuntimeEnvironment.getApplication();
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), -1);
        return settle();
    }

    /** The screen on top, once the main thread is idle and every opened or closed screen is followed. */
    public Activity settle() {
        do {
            shadowOf(Looper.getMainLooper()).idle();
        } while (follow());
        return current();
    }

    public Activity current() {
        return screens.isEmpty() ? null : screens.get(screens.size() - 1).controller.get();
    }

    /** Waits, as the user does, for the background calls to answer until the condition holds. */
    public void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out on " + current());
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            settle();
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends Activity> T waitForScreen(Class<T> screen) {
        waitFor(() -> screen.isInstance(current()));
        return (T) current();
    }

    /** Pairs the device from the launcher (verification, a new PIN), logs in with that PIN and waits for the main screen's section. */
    public MainActivity login(String mid, String nid, String pin) {
        launch();
        waitForScreen(VerificationActivity.class);
        type(R.id.midEditText, mid);
        type(R.id.nidEditText, nid);
        click(R.id.buttonVerification);
        waitForScreen(FirstLoginActivity.class);
        type(R.id.pin1EditText, pin);
        type(R.id.pin2EditText, pin);
        click(R.id.buttonCreatePin);
        waitForScreen(LoginActivity.class);
        type(R.id.pinEditText, pin);
        click(R.id.buttonLogin);
        MainActivity main = waitForScreen(MainActivity.class);
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) != null);
        return main;
    }

    /** The error that the TextInputLayout shows, or null. */
    public String error(int id) {
        CharSequence error = ((TextInputLayout) view(id)).getError();
        return error == null ? null : error.toString();
    }

    /** Waits for an open alert dialog and returns its message; the dialog stays open. */
    public String dialog() {
        return ((TextView) alert().findViewById(android.R.id.message)).getText().toString();
    }

    /** Presses a button (DialogInterface.BUTTON_POSITIVE, ...) of the open alert dialog, with a message or a view. */
    public void dialogButton(int which) {
        alert().getButton(which).performClick();
        settle();
    }

    private AlertDialog alert() {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Chooses an item of the screen's toolbar menu. */
    public void menu(int itemId) {
        ((Toolbar) view(R.id.toolbar)).getMenu().performIdentifierAction(itemId, 0);
        settle();
    }

    /** The row at the position of a list (RecyclerView) on the screen, scrolled into view. */
    public View row(int listId, int position) {
        ((RecyclerView) view(listId)).scrollToPosition(position);
        settle();
        View row = ((RecyclerView) view(listId)).getLayoutManager().findViewByPosition(position);
        if (row == null) throw new AssertionError("no row " + position + " in list " + listId + " on " + current());
        return row;
    }

    /** Chooses the item at the position of the open list dialog and presses its OK button. */
    public void choose(int position) {
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        shadowOf(dialog.getListView()).performItemClick(position);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    /** Opens the date picker of the view, picks the day and confirms it. */
    public void pickDate(int id, LocalDate day) {
        click(id);
        DatePickerDialog picker = null;
        for (android.app.Fragment fragment : current().getFragmentManager().getFragments()) {
            if (fragment instanceof DatePickerDialog) picker = (DatePickerDialog) fragment;
        }
        picker.onDayOfMonthSelected(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        settle();
    }

    /** In the new reservation section: keeps the first reservation type, picks the first room type and the day, searches. */
    public void search(LocalDate day) {
        waitFor(() -> view(R.id.roomTypesTextView).isClickable());
        click(R.id.roomTypesTextView);
        choose(0);
        pickDate(R.id.roomSizesDateFromTextView, day);
        click(R.id.searchButton);
        waitFor(() -> current().findViewById(R.id.calendarView) != null
                && count(R.id.recyclerView) > 0);
    }

    /** Books the room on the day for the user from another device (reservation/new); returns the HTTP status. */
    public int book(int userId, int reservationTypeId, int roomId, LocalDate day) {
        return post(userId, "reservation/new", "\"reservationTypeId\":" + reservationTypeId
                + ",\"reservations\":[{\"roomId\":" + roomId + ",\"date\":" + epoch(day) + "}]");
    }

    /** A call of the user's other device, with the user's id and token before the fields; returns the HTTP status. */
    public int post(int userId, String path, String fields) {
        return post(path, "{\"user\":{\"id\":" + userId + "},\"token\":\"" + server.token(userId) + "\"," + fields + "}");
    }

    /** The day as the booking server's dates (seconds of its start). */
    public long epoch(LocalDate day) {
        return day.atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond();
    }

    /** A call to the booking server from another device; returns the HTTP status. */
    public int post(String path, String json) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + path).openConnection();
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            return connection.getResponseCode();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Pulls the refresh layout down by a finger; the layout calls its listener at the end of its spinner's animation,
     * which Robolectric does not draw, so that end is played here.
     */
    public void pullDown(int id) {
        android.support.v4.widget.SwipeRefreshLayout view = (android.support.v4.widget.SwipeRefreshLayout) view(id);
        long now = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 5, 0));
        for (int y = 50; y <= 800; y += 50) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 900, MotionEvent.ACTION_UP, x, 800, 0));
        if (!view.isRefreshing()) throw new AssertionError("no refresh on " + current());
        try {
            java.lang.reflect.Field listener = view.getClass().getDeclaredField("mListener");
            listener.setAccessible(true);
            ((android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(view)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        settle();
    }

    /** Presses the back key. */
    public void back() {
        current().onBackPressed();
        settle();
    }

    /** Turns the device: the screen on top is recreated from its saved state. */
    public Activity rotate() {
        screens.get(screens.size() - 1).controller.recreate();
        return settle();
    }

    /** Leaves the app by the home key and comes back: the screen on top stops and starts again. */
    public Activity background() {
        screens.get(screens.size() - 1).controller.pause().stop().restart().start().resume();
        return settle();
    }

    /** Touches the view down and up, as a finger does (some rows act only while pressed). */
    public void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        settle();
    }

    /** Taps a notification: a new task replaces the screens, a single-top screen on top gets the intent, else it opens. */
    public Activity tap(android.app.Notification notification) {
        Intent[] intents = shadowOf(notification.contentIntent).getSavedIntents();
        Intent intent = intents[intents.length - 1];
        if ((intents[0].getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            closeAll();
        }
        if (current() != null && current().getClass().getName().equals(intent.getComponent().getClassName())
                && (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0) {
            screens.get(screens.size() - 1).controller.newIntent(intent);
        } else {
            open(intent, -1);
        }
        return settle();
    }

    public void type(int id, String text) {
        ((TextView) view(id)).setText(text);
        settle();
    }

    public void click(int id) {
        view(id).performClick();
        settle();
    }

    /** The text of the view on the screen, no-break spaces (as in prices) read as spaces. */
    public String text(int id) {
        return text(current().getWindow().getDecorView(), id);
    }

    public String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString().replace('\u00a0', ' ');
    }

    /** The section that the screen shows in its container. */
    public Object section() {
        return ((AppCompatActivity) current()).getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** The number of items in a list (RecyclerView) on the screen. */
    public int count(int listId) {
        return ((RecyclerView) view(listId)).getAdapter().getItemCount();
    }

    /** A push (key "message" or "room", the id it refers to), as Play services hands it to the app's listener. */
    public void push(String key, String contextId) {
        Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("key", key).putExtra("context_id", contextId);
        Robolectric.buildService(AppGcmListenerService.class, intent).create().startCommand(0, 1);
    }

    /** The notifications that the app has shown. */
    public List<android.app.Notification> notifications() {
        Context context = RuntimeEnvironment.getApplication();
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    public View view(int id) {
        View view = current().findViewById(id);
        if (view == null) throw new AssertionError("no view " + id + " on " + current());
        return view;
    }

    private void closeAll() {
        while (!screens.isEmpty()) {
            Screen screen = screens.remove(screens.size() - 1);
            if (screen.resumed) screen.controller.pause().stop();
            screen.controller.destroy();
        }
    }

    private boolean follow() {
        boolean changed = false;
        ShadowActivity.IntentForResult started;
        while (!screens.isEmpty() && (started = shadowOf(current()).getNextStartedActivityForResult()) != null) {
            Screen top = screens.get(screens.size() - 1);
            if (top.resumed && !top.controller.get().isFinishing()) {
                top.controller.pause().stop();
                top.resumed = false;
            }
            open(started.intent, started.requestCode);
            changed = true;
        }
        for (int i = screens.size() - 1; i >= 0; i--) {
            Screen screen = screens.get(i);
            if (!screen.controller.get().isFinishing()) continue;
            screens.remove(i);
            if (screen.resumed) screen.controller.pause().stop();
            screen.controller.destroy();
            if (i == screens.size() && i > 0) back(screens.get(i - 1), screen);
            while ((started = shadowOf(screen.controller.get()).getNextStartedActivityForResult()) != null) {
                open(started.intent, started.requestCode);
            }
            changed = true;
        }
        return changed;
    }

    private void back(Screen below, Screen closed) {
        ShadowActivity shadow = shadowOf(closed.controller.get());
        if (closed.requestCode >= 0) {
            shadowOf(below.controller.get()).receiveResult(closed.intent, shadow.getResultCode(), shadow.getResultIntent());
        }
        if (!below.resumed && !below.controller.get().isFinishing()) {
            below.controller.restart().start().resume();
            below.resumed = true;
        }
    }

    private void open(Intent intent, int requestCode) {
        Screen screen = new Screen();
        screen.intent = intent;
        screen.requestCode = requestCode;
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            screen.controller = Robolectric.buildActivity(type, intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        screens.add(screen);
        screen.controller.setup();
    }
}
