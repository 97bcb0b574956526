/*
 * An activity that collects the mid and nid values, streams each edit to the injected presenter
 * and lets the presenter drive the screen through the view callbacks: prefilling, field errors,
 * the loading state and the verification result. The presenter is attached and the text listeners
 * subscribed in onResume; the listeners are released in onPause and the presenter is detached in
 * onStop. The verification button's clickable flag works as a one-shot guard: a click clears it,
 * and a text change or a verification result sets it again. Success opens FirstLoginActivity and
 * closes this screen, while failure shows a dialog whose action retries.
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
import com.aldato.presenters.VerificationPresenter;
import com.aldato.utils.Analytics;
import com.aldato.utils.Logger;
import com.aldato.views.VerificationView;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

public class VerificationActivity extends BaseActivity implements VerificationView {

    @Inject
    VerificationPresenter presenter;

    @Inject
    Analytics analytics;

    @BindView(R.id.contentView)
    LinearLayout contentView;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.midInputLayout)
    TextInputLayout midInputLayout;

    @BindView(R.id.nidInputLayout)
    TextInputLayout nidInputLayout;

    @BindView(R.id.midEditText)
    TextInputEditText midEditText;

    @BindView(R.id.nidEditText)
    TextInputEditText nidEditText;

    @BindView(R.id.buttonVerification)
    AppCompatButton buttonVerification;

    /**
     * These subscriptions are assigned only in listenOnInputs, which runs from onResume, so
     * unSubscribe relies on onResume having run before onPause, as the activity lifecycle ensures.
     */
    private Subscription nidEditTextSubscription;
    private Subscription midEditTextSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Here the layout is set before super.onCreate, the reverse of WaitingRoomBasketActivity,
        // so the base class's onCreate already runs with this layout in place.
        setContentView(R.layout.activity_verification);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The subscriptions are released here and created again in onResume, so each resumed
        // period holds exactly one pair of text subscriptions instead of a growing pile.
        unSubscribe();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Attach happens in onResume but detach only here, so a pause followed by a resume without
        // a stop calls onAttach again with no onDetach in between.
        presenter.onDetach(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onAttach(this);
        // RxTextView.textChanges emits the current text as soon as it is subscribed, so every
        // resume at once pushes both field values into the presenter, clears both errors and
        // re-enables the button.
        listenOnInputs();
        listenOnFocusChanges();
    }

    @Override
    protected void setupComponent() {
        RoomServiceApp.instance().loginComponent().inject(this);
    }

    @Override
    public void setupMid(String mid) {
        midEditText.setText(mid);
        // After a prefilled mid, focus moves on to the nid field, which is the one the user still
        // has to fill.
        nidEditText.requestFocus();
    }

    @Override
    public void showEmptyMid() {
        Logger.d("NID", "showEmptyMid");
        midInputLayout.setErrorEnabled(true);
        midInputLayout.setError(getResources().getString(R.string.verification_error_mid_empty));
    }

    @Override
    public void showInvalidMidWithSpaces() {
        midInputLayout.setErrorEnabled(true);
        midInputLayout.setError(getResources().getString(R.string.verification_error_mid_empty));
    }

    @Override
    public void showInvalidNidWithSpaces() {
        nidInputLayout.setErrorEnabled(true);
        nidInputLayout.setError(getResources().getString(R.string.verification_error_nid_empty));
    }

    @Override
    public void showEmptyNid() {
        Logger.d("NID", "showEmptyNid");
        nidInputLayout.setErrorEnabled(true);
        nidInputLayout.setError(getResources().getString(R.string.verification_error_nid_empty));
    }

    @Override
    public void setupNid(String nid) {
        nidEditText.setText(nid);
        // nid must not be null, because isEmpty would throw. Focus jumps to the button only when a
        // value was supplied; with "" it stays where setupMid put it.
        if (!nid.isEmpty()) buttonVerification.requestFocus();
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
    public void onResponseError(Throwable throwable) {
    }

    @Override
    public void onResponseSuccess() {
    }

    @Override
    public void onVerificationError(Throwable throwable) {
        // The button is re-enabled here because onVerificationClicked cleared its clickable flag
        // before calling the presenter.
        buttonVerification.setClickable(true);
        showErrorAlertDialog(throwable, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The retry calls verification again without reading the fields or touching the
                // button's flag.
                presenter.verification();
            }
        }, null);
    }

    @Override
    public void onVerificationSuccess() {
        buttonVerification.setClickable(true);
        Intent main = new Intent(this, FirstLoginActivity.class);
        startActivity(main);
        // finish removes this screen from the back stack, so Back from FirstLoginActivity does not
        // return here.
        finish();
    }


    private void listenOnInputs() {
        nidEditTextSubscription = RxTextView.textChanges(nidEditText).subscribe(new Action1<CharSequence>() {
            @Override
            public void call(CharSequence charSequence) {
                // The dashes around the text make leading and trailing spaces visible in the log,
                // for example "-12 -".
                Logger.d("NID", String.format("-%s-", charSequence.toString()));
                presenter.setNid(charSequence.toString());
                // Any edit clears this field's error and re-arms the button, so a blocked button
                // becomes usable again once the input changes.
                nidInputLayout.setError(null);
                buttonVerification.setClickable(true);
            }
        });

        midEditTextSubscription = RxTextView.textChanges(midEditText).subscribe(new Action1<CharSequence>() {
            @Override
            public void call(CharSequence charSequence) {
                Logger.d("MID", String.format("-%s-", charSequence.toString()));
                presenter.setMid(charSequence.toString());
                midInputLayout.setError(null);
                buttonVerification.setClickable(true);
            }
        });

        nidEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's Done action is consumed. It logs the same analytics event as
                // the button and starts verification directly, without checking or clearing the
                // clickable flag. Other actions return false, so the keyboard's default handling
                // still runs.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    analytics.verificationButtonClick();
                    presenter.verification();
                    return true;
                } else return false;
            }
        });
    }

    private void unSubscribe() {
        nidEditTextSubscription.unsubscribe();
        midEditTextSubscription.unsubscribe();
    }

    private void listenOnFocusChanges() {
        nidEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Analytics is recorded only when the field gains focus, not when it loses it.
                if (hasFocus) {
                    analytics.verificationNidEdit();
                }
            }
        });

        midEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    analytics.verificationMidEdit();
                }
            }
        });
    }

    @OnClick(R.id.buttonVerification)
    public void onVerificationClicked() {
        // The first click clears the flag, so later clicks do nothing until a text change or a
        // verification result sets it again.
        if (buttonVerification.isClickable()) {
            buttonVerification.setClickable(false);
            analytics.verificationButtonClick();
            presenter.verification();
        }
    }
}
