/*
 * Runs the screen where a user asks for a password-reset PIN by email and phone. Text edits flow
 * through RxBinding subscriptions into the presenter, which calls back through the view methods
 * here to show field errors, the loading state and the outcome. Subscriptions and focus listeners
 * are installed on each resume and the subscriptions dropped on pause, while the presenter is
 * attached on resume and detached on stop. The send button's clickable flag doubles as a guard
 * against repeated sends.
 */
package com.aldato.activities;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.aldato.R;
import com.aldato.RoomServiceApp;
import com.aldato.presenters.PasswordRecoveryPresenter;
import com.aldato.utils.Analytics;
import com.aldato.utils.Logger;
import com.aldato.views.PasswordRecoveryView;

import javax.inject.Inject;

import rx.Subscription;

public class PasswordRecoveryActivity extends BaseActivity implements PasswordRecoveryView {

    @BindView(R.id.container) RelativeLayout container;
    @BindView(R.id.contentView) RelativeLayout contentView;
    @BindView(R.id.progressBar) ProgressBar progressBar;
    @BindView(R.id.emailInputLayout) TextInputLayout emailInputLayout;
    @BindView(R.id.phoneInputLayout) TextInputLayout phoneInputLayout;
    @BindView(R.id.emailEditText) TextInputEditText emailEditText;
    @BindView(R.id.phoneEditText) TextInputEditText phoneEditText;
    @BindView(R.id.buttonSendPin) AppCompatButton buttonSendPin;
    @BindView(R.id.buttonContactAdmin) AppCompatButton buttonContactAdmin;

    /**
     * Held so onPause can unsubscribe; replaced with a new subscription on every onResume.
     */
    private Subscription emailSubscription;
    private Subscription phoneSubscription;

    @Inject PasswordRecoveryPresenter presenter;
    @Inject Analytics analytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, and bound views are first touched only after it
        // returns, so they must be bound by then.
        setContentView(R.layout.activity_password_recovery);
        super.onCreate(savedInstanceState);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        // ORs the underline flag into the existing paint flags instead of replacing them, so the
        // button text reads like a link.
        buttonContactAdmin.setPaintFlags(buttonContactAdmin.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // Done on the phone keyboard makes the same analytics and presenter calls as the send
        // button, without consulting the button's clickable flag.
        phoneEditText.setOnEditorActionListener(
            (v, actionId, event) -> {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    detachKeyboard();
                    analytics.passwordRecoverySendButton();
                    presenter.sendPasswordRenew();
                    handled = true;
                }
                // Returning false for any other action leaves it to the system's default handling.
                return handled;
            }
        );
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onAttach(this);
        // Re-enables the contact button, which was made unclickable when the report screen was
        // launched, so it works again after returning.
        buttonContactAdmin.setClickable(true);
        // textChanges emits the current text on subscribe, so each resume pushes both fields'
        // present contents to the presenter and resets the send button.
        listenOnInputs();
        listenOnFocusChanges();
    }

    @Override
    protected void onPause() {
        super.onPause();
        emailSubscription.unsubscribe();
        phoneSubscription.unsubscribe();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Detach is paired with onStop rather than onPause, so presenter callbacks still reach the
        // view while paused.
        presenter.onDetach(this);
    }

    @Override
    protected void setupComponent() {
        RoomServiceApp.instance().loginComponent().inject(this);
    }

    @Override
    public void showEmptyEmail() {
        emailInputLayout.setErrorEnabled(true);
        emailInputLayout.setError(getResources().getString(R.string.passwordrecovery_error_empty));
    }

    @Override
    public void showInvalidFormatEmail() {
        emailInputLayout.setErrorEnabled(true);
        emailInputLayout.setError(getResources().getString(R.string.passwordrecovery_error_invalid));
    }

    /**
     * Shows the same message as an invalid format; whitespace gets no text of its own.
     */
    @Override
    public void showInvalidEmailWhitespace() {
        emailInputLayout.setErrorEnabled(true);
        emailInputLayout.setError(getResources().getString(R.string.passwordrecovery_error_invalid));
    }

    @Override
    public void showEmptyPhone() {
        phoneInputLayout.setErrorEnabled(true);
        phoneInputLayout.setError(getResources().getString(R.string.passwordrecovery_error_empty));
    }

    @Override
    public void showInvalidPhone() {
        phoneInputLayout.setErrorEnabled(true);
        phoneInputLayout.setError(getResources().getString(R.string.passwordrecovery_error_invalid_phone));
    }

    @Override
    public void onResponseError(Throwable throwable) {

    }

    @Override
    public void onResponseSuccess() {

    }

    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPasswordRenewError(Throwable throwable) {
        // Re-enables sending by hand; the dialog's positive action instead retries at once through
        // the presenter.
        buttonSendPin.setClickable(true);
        detachKeyboard();
        showErrorAlertDialog(throwable, (dialog, which) -> presenter.sendPasswordRenew(), null);
        Logger.d(this.getClass().getName(), throwable.getMessage());
    }

    @Override
    public void onPasswordRenewSuccess() {
        buttonSendPin.setClickable(true);
        detachKeyboard();
        // While the text subscriptions are active, clearing the fields also pushes empty strings
        // to the presenter.
        emailEditText.setText("");
        phoneEditText.setText("");

        // Both the positive button and the single-argument listener call onBackPressed, so however
        // the dialog is left the screen closes.
        makeDialog(
            null,
            getString(R.string.passwordrecovery_message),
            (dialog, which) -> onBackPressed(),
            getString(R.string.button_postive),
            null,
            null,
            (dialog) -> onBackPressed()
        );
    }

    private void listenOnInputs() {
        // Each edit passes the text to the presenter, clears error display and makes the send
        // button clickable again, so a user blocked after a send can retry once input changes.
        emailSubscription = RxTextView.textChanges(emailEditText)
            .subscribe(charSequence -> {
                presenter.setEmail(charSequence.toString());
                emailEditText.setError(null);
                emailInputLayout.setErrorEnabled(false);
                phoneInputLayout.setError(null);
                buttonSendPin.setClickable(true);
            });

        phoneSubscription = RxTextView.textChanges(phoneEditText)
            .subscribe(charSequence -> {
                presenter.setPhone(charSequence.toString());
                phoneEditText.setError(null);
                phoneInputLayout.setErrorEnabled(false);
                phoneInputLayout.setError(null);
                buttonSendPin.setClickable(true);
            });
    }

    private void listenOnFocusChanges() {
        // Analytics fire only when a field gains focus, not when it loses it.
        emailEditText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                analytics.passwordRecoveryEmailEdit();
            }
        });

        phoneEditText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                analytics.passwordRecoveryPhonedEdit();
            }
        });
    }

    @OnClick(R.id.buttonSendPin)
    public void onButtonSendPinClicked() {
        // After one send the button stays unclickable until a response callback or a text edit
        // sets it back, so repeated taps send only once.
        if (buttonSendPin.isClickable()) {
            detachKeyboard();
            analytics.passwordRecoverySendButton();
            presenter.sendPasswordRenew();
            buttonSendPin.setClickable(false);
        }
    }

    @OnClick(R.id.buttonContactAdmin)
    public void onButtonContactAdminClicked() {
        if (buttonContactAdmin.isClickable()) {
            // Disabled before launching so a second tap cannot open the report screen twice;
            // onResume turns it back on.
            buttonContactAdmin.setClickable(false);
            analytics.passwordRecoveryContactAdminButton();
            Intent main = new Intent(this, ReportProblemActivity.class);
            main.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(main);
        }
    }

    @Override
    public void setupEmail(String email) {
        emailEditText.setText(email);
        emailEditText.requestFocus();
    }

    @Override
    public void setupPhone(String phone) {
        phoneEditText.setText(phone);

        // A prefilled phone moves focus to the send button, ready to submit; phone must not be
        // null since isEmpty is called on it.
        if (!phone.isEmpty()) {
            buttonSendPin.requestFocus();
        }
    }
}
