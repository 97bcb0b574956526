/*
 * Common base for the app's screens. It binds views when the layout is set, has each subclass
 * inject itself through setupComponent, and offers a non-cancelable loading dialog plus alert
 * dialogs for errors and messages. The subclasses shown call setContentView before super.onCreate,
 * so views are bound before injection runs. onDestroy dismisses the loading dialog and releases
 * the bindings. It also implements the fragment callback as a no-op and a static hook that posts a
 * new-message notification.
 */
package com.aldato.activities;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.BindString;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.aldato.R;
import com.aldato.RoomServiceApp;
import com.aldato.fragments.BaseFragment;
import com.aldato.network.exceptions.ConnectionTimeoutException;
import com.aldato.thirdparts.gcm.Message;
import com.aldato.utils.NewMessageNotification;

public abstract class BaseActivity extends AppCompatActivity
        implements com.aldato.utils.View, BaseFragment.OnFragmentCallbackListener {

    /**
     * Filled from string resources when ButterKnife.bind runs inside setContentView, so these are
     * null until a layout is set.
     */
    @BindString(R.string.button_postive)
    String buttonPositive;
    @BindString(R.string.reload)
    String reload;

    /**
     * Handle from the last bind; onDestroy uses it to release the views, then clears it so a
     * second release is skipped.
     */
    private Unbinder unbinder;
    /**
     * Created on the first showLoading and reused; it is not cancelable, so back cannot dismiss
     * it.
     */
    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subclass joins the Dagger graph here, after the platform onCreate, so its injected
        // fields exist when its own onCreate code continues.
        setupComponent();
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing when the activity is destroyed would leak its window, so it is
        // dismissed first.
        hideLoading();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }

    protected abstract void setupComponent();

    /**
     * Only MainActivity swaps sections; the other hosts return to it through their results.
     */
    @Override
    public void onChangeFragment(final int fragmentId) {
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setCancelable(false);
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // Does nothing if the dialog was never created or is already hidden, so callers such as
        // onDestroy need not check.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void close() {
        finish();
    }

    /**
     * Opens the screen in place of this one.
     */
    protected void open(Class<?> screen) {
        Intent intent = new Intent(this, screen);
        // The new screen starts with no transition and this one finishes, so back does not return
        // here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        finish();
    }

    public void detachKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void showErrorAlertDialog(
            Throwable e,
            @Nullable DialogInterface.OnClickListener onReloadPositiveButtonClickListener,
            @Nullable DialogInterface.OnClickListener onStandardPositiveButtonClickListener
    ) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogStyle);
        builder.setMessage(e.getLocalizedMessage());

        // A ConnectionTimeoutException gets a reload button when a reload listener is given, and
        // otherwise a plain positive button that only closes the dialog. Any other error gets the
        // standard positive label with the standard listener, which may be null.
        if (e instanceof ConnectionTimeoutException) {
            if (onReloadPositiveButtonClickListener != null) {
                builder.setPositiveButton(reload, onReloadPositiveButtonClickListener);
            } else {
                builder.setPositiveButton(buttonPositive, null);
            }
        } else {
            builder.setPositiveButton(buttonPositive, onStandardPositiveButtonClickListener);
        }

        builder.show();
    }

    public void makeDialog(
            @Nullable String title,
            String message,
            @Nullable DialogInterface.OnClickListener positiveListener,
            @Nullable String positiveText,
            @Nullable DialogInterface.OnClickListener negativeListener,
            @Nullable String negativeText,
            @Nullable DialogInterface.OnCancelListener cancelListener
    ) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogStyle);
        if (title != null) {
            builder.setTitle(title);
        }
        builder.setMessage(message);
        // Each button is added only when its label is given; a listener passed without a label is
        // ignored.
        if (positiveText != null) {
            builder.setPositiveButton(positiveText, positiveListener);
        }
        if (negativeText != null) {
            builder.setNegativeButton(negativeText, negativeListener);
        }
        builder.setOnCancelListener(cancelListener);
        builder.show();
    }

    /**
     * The server refuses this version: offers the store page of the app and closes the screen.
     */
    public void showErrorMustUpdate(Throwable error) {
        makeDialog(
                null,
                error.getLocalizedMessage(),
                (dialog, which) -> {
                    // Opens this package's store entry through a market: URI and then closes the
                    // screen; cancelling the dialog also closes it.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                    close();
                },
                buttonPositive,
                null,
                null,
                dialog -> close()
        );
    }

    /**
     * Shows a system notification of a new message pushed to the user (see PubnubSubscriber).
     */
    public static void showNotification(Message message) {
        // The application object serves as the context, so this static method needs no live
        // activity.
        NewMessageNotification.notify(RoomServiceApp.instance(), message, 1);
    }
}
