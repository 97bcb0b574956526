/*
 * Splash screen that acts as the view for SplashPresenter. The presenter is attached on every
 * resume and detached on stop, and it can call back into this activity's SplashView methods.
 * checkPlayServices reports the Google Play services check to the presenter as installed or
 * missing. registerToGCM starts the GCM registration service, and the three show methods open the
 * login, verification or main screen. A failed automatic login is only logged.
 */
package com.aldato.activities;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.aldato.R;
import com.aldato.RoomServiceApp;
import com.aldato.presenters.SplashPresenter;
import com.aldato.thirdparts.gcm.GcmRegistrationIntentService;
import com.aldato.utils.Analytics;
import com.aldato.views.SplashView;

import javax.inject.Inject;

import timber.log.Timber;

public class SplashActivity extends BaseActivity implements SplashView {

    @Inject
    SplashPresenter presenter;
    @Inject
    Analytics analytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, as in the other activities of this package.
        setContentView(R.layout.activity_splash);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Attaching in onResume and detaching in onStop means an activity that is paused but still
        // visible stays attached.
        presenter.onAttach(this);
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

    @Override
    public void checkPlayServices() {
        // Any status other than SUCCESS, such as services being absent, outdated or disabled, is
        // reported as missing.
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS) {
            presenter.onPlayServicesInstalled();
        } else {
            presenter.onPlayServicesMissing();
        }
    }

    @Override
    public void registerToGCM() {
        // Registration runs in a separate service, so this call returns at once and the splash
        // screen does not wait for it.
        startService(new Intent(this, GcmRegistrationIntentService.class));
    }

    @Override
    public void showLoginScreen() {
        open(LoginActivity.class);
    }

    @Override
    public void showVerificationScreen() {
        open(VerificationActivity.class);
    }

    @Override
    public void showMainScreen() {
        open(MainActivity.class);
    }

    @Override
    public void onResponseError(Throwable error) {
        // Only the message is logged; no navigation or dialog follows from this error.
        Timber.e("auto login failed: %s", error.getLocalizedMessage());
    }

    @Override
    public void onResponseSuccess() {
    }
}
