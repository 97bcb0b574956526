/*
 * Collects the current and new PIN from two text fields and passes every edit to the presenter,
 * which validates the PINs, sends the change request and reports back through the view callbacks
 * below. The update button's clickable flag doubles as a submit guard: a click or a failed request
 * clears it, while text edits and the presenter's validation callbacks set it again. A successful
 * change shows a dialog whose confirm action asks the presenter to log out, and the logout
 * callback ends the screen with a result code. Dependencies come from the login component, and the
 * presenter is attached while the screen is started.
 */
package com.aldato.activities;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.aldato.R;
import com.aldato.RoomServiceApp;
import com.aldato.presenters.ChangePasswordPresenter;
import com.aldato.utils.Analytics;
import com.aldato.views.ChangePasswordView;

import javax.inject.Inject;

public class ChangePasswordActivity extends BaseActivity implements ChangePasswordView {

    /**
     * Passed to setResult as the result code once logout succeeds, so the launching screen can
     * tell this outcome apart.
     */
    public static final int REQUEST_LOGOUT = 31;

    @BindView(R.id.originalPinEditText)
    AppCompatEditText originalPinEditText;
    @BindView(R.id.newPinEditText)
    AppCompatEditText newPinEditText;
    @BindView(R.id.originalPinTextInputLayout)
    TextInputLayout originalPinTextInputLayout;
    @BindView(R.id.newPinTextInputLayout)
    TextInputLayout newPinTextInputLayout;
    @BindView(R.id.updateButton)
    AppCompatButton updateButton;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.contentView)
    RelativeLayout contentView;
    @Inject
    Analytics analytics;
    @Inject
    ChangePasswordPresenter presenter;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        presenter.onAttach(this);

        listenOnInputs();

        // Pressing the keyboard's done action in the new-PIN field hides the keyboard and submits
        // straight to the presenter; returning false for any other action leaves it to the default
        // handling.
        newPinEditText.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                detachKeyboard();
                presenter.changePinRequest();
                handled = true;
            }
            return handled;
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onAttach(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.onDetach(this);
    }

    @Override
    protected void setupComponent() {
        RoomServiceApp.instance().loginComponent().inject(this);
    }

    @Override
    public void showLoading() {
        contentView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
    }

    /**
     * A failed request leaves the button unclickable and shows an error dialog whose supplied
     * listener re-sends the same change request.
     */
    @Override
    public void onResponseError(final Throwable e) {
        updateButton.setClickable(false);
        detachKeyboard();
        showErrorAlertDialog(e, (DialogInterface dialogInterface, int i) -> presenter.changePinRequest(), null);
    }

    /**
     * On success the button stays unclickable so no second request can be sent; confirming the
     * dialog starts the logout that ends in onLogoutSuccess.
     */
    @Override
    public void onResponseSuccess() {
        updateButton.setClickable(false);
        detachKeyboard();
        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogStyle);
        builder.setMessage(getString(R.string.changepin_success_message));
        builder.setPositiveButton(getString(R.string.button_postive), (DialogInterface dialogInterface, int i) -> presenter.logout());
        builder.show();
    }

    /**
     * RxTextView.textChanges emits the field's current text on subscription, so both handlers run
     * once at start-up: the original-PIN handler enables the button and the empty new PIN then
     * disables it again, which is why the new-PIN subscription must come second.
     */
    private void listenOnInputs() {
        RxTextView.textChanges(originalPinEditText).subscribe(charSequence -> {
            presenter.setOriginalPin(charSequence.toString());
            originalPinEditText.setError(null);
            originalPinTextInputLayout.setErrorEnabled(false);
            updateButton.setClickable(true);
        });

        RxTextView.textChanges(newPinEditText).subscribe(charSequence -> {
            presenter.setNewPin(charSequence.toString());
            newPinTextInputLayout.setErrorEnabled(false);
            updateButton.setClickable(true);

            // Only the length is checked here, against a minimum of four: "" disables the button
            // with no message, "123" (length 3) disables it and shows the too-short error, and
            // "1234" enables it; whitespace and correctness are reported by the presenter through
            // the callbacks below.
            if (charSequence.length() == 0) {
                updateButton.setClickable(false);
                newPinEditText.setError(null);
            } else if (charSequence.length() < 4) {
                updateButton.setClickable(false);
                newPinTextInputLayout.setErrorEnabled(true);
                newPinTextInputLayout.setError(getResources().getString(R.string.firstlogin_error_short));
            } else {
                updateButton.setClickable(true);
                newPinEditText.setError(null);
            }
        });
    }

    /**
     * Each validation callback re-enables the button so the user can correct the field and
     * resubmit, shows the message on that field's layout and moves focus there.
     */
    @Override
    public void showEmptyOriginalPin() {
        updateButton.setClickable(true);
        originalPinTextInputLayout.setErrorEnabled(true);
        originalPinTextInputLayout.setError(getString(R.string.changepin_empty_original));
        originalPinEditText.requestFocus();
    }

    @Override
    public void showInvalidOriginalPinWithSpaces() {
        updateButton.setClickable(true);
        originalPinTextInputLayout.setErrorEnabled(true);
        originalPinTextInputLayout.setError(getString(R.string.changepin_whitespace_original));
        originalPinEditText.requestFocus();
    }

    @Override
    public void showWrongOriginalPin() {
        updateButton.setClickable(true);
        originalPinTextInputLayout.setErrorEnabled(true);
        originalPinTextInputLayout.setError(getString(R.string.changepin_wrong_original));
        originalPinEditText.requestFocus();
    }

    @Override
    public void showEmptyNewPin() {
        updateButton.setClickable(true);
        newPinTextInputLayout.setErrorEnabled(true);
        newPinTextInputLayout.setError(getString(R.string.changepin_empty_new));
        newPinEditText.requestFocus();
    }

    @Override
    public void showInvalidNewPinWithSpaces() {
        updateButton.setClickable(true);
        newPinTextInputLayout.setErrorEnabled(true);
        newPinTextInputLayout.setError(getString(R.string.changepin_whitespace_new));
        newPinEditText.requestFocus();
    }

    @Override
    public void showWrongNewPin() {
        updateButton.setClickable(true);
        newPinTextInputLayout.setErrorEnabled(true);
        newPinTextInputLayout.setError(getString(R.string.changepin_wrong_new));
        newPinEditText.requestFocus();
    }

    /**
     * Passes no data intent, only the result code.
     */
    @Override
    public void onLogoutSuccess() {
        setResult(REQUEST_LOGOUT, null);
        finish();
    }

    /**
     * Clearing the clickable flag before the request blocks repeated taps until a text change or
     * validation callback sets it again.
     */
    @OnClick(R.id.updateButton)
    public void onUpdateButtonClicked() {
        if (updateButton.isClickable()) {
            updateButton.setClickable(false);
            presenter.changePinRequest();
        }
    }
}
