/*
 * Runs a PIN login screen. PIN text changes and the remember-PIN switch stream into
 * LoginPresenter, and the login button or the keyboard Done key calls presenter.login(). The
 * presenter answers through the LoginView callbacks, which toggle the spinner, show PIN errors, or
 * on success call close() and start MainActivity. The presenter is attached in onResume and
 * detached in onStop, and the Rx subscriptions are made in onResume and released in onPause. The
 * login button's clickable state blocks repeat submits until a result arrives or the PIN is
 * edited.
 */
package com.aldato.activities;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding.widget.RxCompoundButton;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.aldato.R;
import com.aldato.RoomServiceApp;
import com.aldato.presenters.LoginPresenter;
import com.aldato.utils.Analytics;
import com.aldato.views.LoginView;

import javax.inject.Inject;

import rx.Subscription;

public class LoginActivity extends BaseActivity implements LoginView {

    @BindView(R.id.container)
    RelativeLayout container;
    @BindView(R.id.contentView)
    LinearLayout contentView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.pinInputLayout)
    TextInputLayout pinInputLayout;
    @BindView(R.id.pinEditText)
    TextInputEditText pinEditText;
    @BindView(R.id.buttonLogin)
    AppCompatButton buttonLogin;
    @BindView(R.id.buttonPasswordRecovery)
    AppCompatButton buttonPasswordRecovery;
    @BindView(R.id.rememberPinCheckBox)
    SwitchCompat rememberPinCheckBox;
    /**
     * Replaced on every onResume and ended in onPause, so only one text-change stream is live at a
     * time.
     */
    private Subscription pinEditTextSubscribtion;
    private Subscription pinCheckBoxSubscribtion;
    @Inject
    LoginPresenter presenter;
    @Inject
    Analytics analytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_login);
        super.onCreate(savedInstanceState);
        buttonPasswordRecovery.setPaintFlags(buttonPasswordRecovery.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Attach before subscribing, because RxTextView.textChanges emits the current text right
        // away and that first emission already calls presenter.setPin.
        presenter.onAttach(this);
        listenOnInputs();
        listenOnCheckedChanges();
        listenOnFocusChanges();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // New subscriptions are made on each resume, so ending them here keeps pause/resume cycles
        // from stacking duplicate callbacks.
        unsubscribe();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Detaching in onStop rather than onPause lets results that arrive while the screen is
        // paused but still visible reach this view.
        presenter.onDetach(this);
    }

    @Override
    protected void setupComponent() {
        RoomServiceApp.instance().loginComponent().inject(this);
    }

    @Override
    public void showEmptyPin() {
        pinInputLayout.setErrorEnabled(true);
        // Error enabling and text stay until the text-change listener clears them on the next
        // edit.
        pinInputLayout.setError(getResources().getString(R.string.firstlogin_error_pin_empty));
    }

    @Override
    public void showInvalidPinWithSpaces() {

    }

    @Override
    public void setupPin(String pin) {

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

    @Override
    public void onResponseError(Throwable error) {

    }

    @Override
    public void onResponseSuccess() {

    }

    @Override
    public void onLoginError(Throwable error) {
        // Re-enables the button so the user can try again; the listener passed to the dialog
        // retries presenter.login().
        buttonLogin.setClickable(true);
        showErrorAlertDialog(error, (dialogInterface, which) -> presenter.login(), null);
    }

    @Override
    public void onLoginSuccess() {
        buttonLogin.setClickable(true);
        close();
        final Intent main = new Intent(this, MainActivity.class);
        main.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(main);
    }

    @OnClick(R.id.buttonLogin)
    public void onButtonLoginClicked() {
        // The clickable flag guards against double submits. The first tap clears it after calling
        // login. Later taps are ignored until onLoginError, onLoginSuccess or a PIN edit sets it
        // back.
        if (buttonLogin.isClickable()) {
            detachKeyboard();
            analytics.loginSubmit();
            presenter.login();
            buttonLogin.setClickable(false);
        }
    }

    @OnClick(R.id.buttonPasswordRecovery)
    public void onButtonPasswordRecoveryClicked() {
        analytics.loginRecoveryButton();
        detachKeyboard();
        final Intent main = new Intent(this, PasswordRecoveryActivity.class);
        main.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(main);
    }

    private void listenOnInputs() {
        // Each emission, including the initial one, sends the full PIN string to the presenter,
        // clears errors on both the field and its layout, and re-enables login.
        pinEditTextSubscribtion = RxTextView.textChanges(pinEditText)
                .subscribe(charSequence -> {
                    presenter.setPin(charSequence.toString());
                    pinEditText.setError(null);
                    pinInputLayout.setError(null);
                    buttonLogin.setClickable(true);
                });
        pinEditText.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            boolean returnValue = false;
            // Only Done is consumed. Returning false for other actions leaves them to the default
            // handling. Done repeats the button's submit steps.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                detachKeyboard();
                analytics.loginSubmit();
                presenter.login();
                returnValue = true;
            }
            return returnValue;
        });
    }

    private void listenOnCheckedChanges() {
        // checkedChanges also emits the switch's current state on subscribe, so the presenter gets
        // the remember-PIN value on every resume.
        pinCheckBoxSubscribtion = RxCompoundButton.checkedChanges(rememberPinCheckBox)
                .subscribe(aBoolean -> presenter.rememberPin(aBoolean));
    }

    private void listenOnFocusChanges() {
        // Reassigned on each resume, replacing the earlier listener; only gaining focus is logged.
        pinEditText.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                analytics.loginPinEdit();
            }
        });
    }

    @Override
    public void detachKeyboard() {
        final InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Any view's window token would do here; the container's is used, with flags 0 for default
        // hiding.
        imm.hideSoftInputFromWindow(container.getWindowToken(), 0);
    }

    private void unsubscribe() {
        // Both fields are set only in onResume, so this relies on onPause always following an
        // onResume.
        pinCheckBoxSubscribtion.unsubscribe();
        pinEditTextSubscribtion.unsubscribe();
    }
}
