/*
 * Drives a first-time PIN creation screen: the user types a PIN twice, each change goes to the
 * injected presenter, and the presenter calls back through the view methods to show field errors,
 * a loading state or the result. Text-change subscriptions are made in onResume and dropped in
 * onPause. The presenter is attached in onResume and detached in onStop, so it stays attached for
 * a while after the subscriptions end. The create button's clickable flag works as the submit
 * guard. It is cleared while the first PIN is under four characters or a login is pending, and set
 * again when a result arrives. On success the screen opens LoginActivity and finishes.
 */
package com.aldato.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatButton;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.aldato.R;
import com.aldato.RoomServiceApp;
import com.aldato.presenters.FirstLoginPresenter;
import com.aldato.utils.Analytics;
import com.aldato.views.FirstLoginView;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

public class FirstLoginActivity extends BaseActivity implements FirstLoginView {
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.contentView)
    LinearLayout contentView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.pin1InputLayout)
    TextInputLayout pin1InputLayout;
    @BindView(R.id.pin2InputLayout)
    TextInputLayout pin2InputLayout;
    @BindView(R.id.pin1EditText)
    TextInputEditText pin1EditText;
    @BindView(R.id.pin2EditText)
    TextInputEditText pin2EditText;
    @BindView(R.id.buttonCreatePin)
    AppCompatButton buttonCreatePin;

    /**
     * Handles for the two text-change streams, set in listenOnInputs and unsubscribed in onPause,
     * so onPause relies on onResume having run first.
     */
    Subscription pin1Subscribtion;
    Subscription pin2Subscribtion;

    @Inject
    FirstLoginPresenter presenter;

    @Inject
    Analytics analytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_login);
        pin1InputLayout.setError(null);
        // The keyboard's Done action on the second field submits directly, without checking or
        // clearing the button's clickable flag.
        pin2EditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                boolean handled = false;
                // Other actions return false so the default editor handling still runs.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    detachKeyboard();
                    analytics.firstLoginSubmit();
                    presenter.login();
                    handled = true;
                }
                return handled;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Attached before the subscriptions start, because RxTextView.textChanges emits each
        // field's current text as soon as it is subscribed, and that value reaches the presenter
        // at once.
        presenter.onAttach(this);
        listenOnInputs();
        listenOnFocusChanges();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only the text streams stop here; the presenter stays attached until onStop.
        unsubscribe();
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.onDetach(this);
    }

    @Override
    protected void setupComponent() {
        RoomServiceApp.instance().loginComponent().inject(this);
    }

    /**
     * setText fires the pin1 text-change handler while subscribed, so the length checks run again
     * on the restored value.
     */
    @Override
    public void setupPin1(String pin1) {
        pin1EditText.setText(pin1);
        pin2EditText.requestFocus();
    }

    /**
     * Shows the same message that the pin1 listener shows for one to three characters.
     */
    @Override
    public void showShortPin() {
        pin1InputLayout.setErrorEnabled(true);
        pin1InputLayout.setError(getResources().getString(R.string.firstlogin_error_short));
    }

    @Override
    public void showEmtpyPin1() {
        pin1InputLayout.setErrorEnabled(true);
        pin1InputLayout.setError(getResources().getString(R.string.firstlogin_error_pin_empty));
    }

    @Override
    public void setupPin2(String pin2) {
        pin2EditText.setText(pin2);
        pin2EditText.requestFocus();
    }

    @Override
    public void showEmtpyPin2() {
        pin2InputLayout.setErrorEnabled(true);
        pin2InputLayout.setError(getResources().getString(R.string.firstlogin_error_pin_empty));
    }

    @Override
    public void showIncorrectPin() {
        pin2InputLayout.setErrorEnabled(true);
        pin2InputLayout.setError(getResources().getString(R.string.firstlogin_error_difference));
    }

    @Override
    public void showInvalidPinWithSpaces() {

    }

    /**
     * showLoading and hideLoading swap the form and the progress bar, so exactly one of them is
     * visible.
     */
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
    public void onResponseError(Throwable throwable) {

    }

    @Override
    public void onResponseSuccess() {

    }

    /**
     * Restores the submit guard, then shows an error dialog whose listener retries
     * presenter.login().
     */
    @Override
    public void onFirstLoginError(Throwable throwable) {
        buttonCreatePin.setClickable(true);
        showErrorAlertDialog(throwable, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                presenter.login();
            }
        }, null);
    }

    /**
     * finish() removes this screen, so Back from LoginActivity does not return to PIN creation.
     */
    @Override
    public void onFirstLoginSuccess() {
        buttonCreatePin.setClickable(true);
        final Intent main = new Intent(this, LoginActivity.class);
        startActivity(main);
        finish();
    }

    @OnClick(R.id.buttonCreatePin)
    public void onButtonCreatePinClicked() {
        // The flag is checked before submitting and cleared right after login(), so a second click
        // cannot send another request until a result restores it.
        if(buttonCreatePin.isClickable()) {
            analytics.firstLoginSubmit();
            presenter.login();
            buttonCreatePin.setClickable(false);
        }
    }

    private void listenOnInputs() {
        // Each emission stores pin1 in the presenter and then branches on length. At 0 the button
        // and pin2 are disabled with no error; at 1 to 3 they are disabled and the short-PIN error
        // is shown; at 4 or more both are enabled and the error is cleared. For example, "12"
        // gives length 2 and shows the short error.
        pin1Subscribtion = RxTextView.textChanges(pin1EditText).subscribe(new Action1<CharSequence>() {
            @Override
            public void call(CharSequence charSequence) {
                presenter.setPin1(charSequence.toString());
                if(charSequence.length() == 0) {
                    buttonCreatePin.setClickable(false);
                    setEnabledPin2(false);
                    removeErrorPin1();
                } else if(charSequence.length() < 4) {
                    buttonCreatePin.setClickable(false);
                    setEnabledPin2(false);
                    pin1InputLayout.setErrorEnabled(true);
                    pin1InputLayout.setError(getResources().getString(R.string.firstlogin_error_short));
                } else {
                    buttonCreatePin.setClickable(true);
                    setEnabledPin2(true);
                    removeErrorPin1();
                }
            }
        });

        // Any pin2 change clears its errors and sets the button from pin1's length alone. For
        // example, pin1 "123" leaves the button unclickable whatever pin2 holds.
        pin2Subscribtion = RxTextView.textChanges(pin2EditText).subscribe(new Action1<CharSequence>() {
            @Override
            public void call(CharSequence charSequence) {
                presenter.setPin2(charSequence.toString());
                pin2EditText.setError(null);
                pin2InputLayout.setError(null);
                buttonCreatePin.setClickable(pin1EditText.length() >= 4);
            }
        });
    }

    /**
     * Both the layout and its edit text are toggled, so the second field cannot be typed into
     * until pin1 has four characters.
     */
    private void setEnabledPin2(boolean enabled) {
        pin2InputLayout.setEnabled(enabled);
        pin2EditText.setEnabled(enabled);
    }

    private void removeErrorPin1() {
        pin1EditText.setError(null);
        pin1InputLayout.setError(null);
    }

    /**
     * Only a gain of focus is logged. The listeners are set again on every onResume, and each call
     * replaces the previous one.
     */
    private void listenOnFocusChanges() {
        pin1EditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if(hasFocus) {
                    analytics.firstLoginPin1Edit();
                }
            }
        });

        pin2EditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if(hasFocus) {
                    analytics.firstLoginPin2Edit();
                }
            }
        });
    }

    /**
     * Both subscriptions must already exist, which listenOnInputs guarantees when onResume has
     * run.
     */
    private void unsubscribe() {
        pin1Subscribtion.unsubscribe();
        pin2Subscribtion.unsubscribe();
    }
}
