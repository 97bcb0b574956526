/*
 * The start-up flow runs as a chain of callbacks: onAttach asks the view to check play services,
 * and the view answers through onPlayServicesInstalled or onPlayServicesMissing. When play
 * services are installed, GCM registration is requested if no registration id is stored, and
 * checkLogin then picks auto login, the login screen or the verification screen from the stored
 * id, PIN and auto-login flag. A successful login stores the session and opens the main screen.
 */
package com.aldato.presenters;

import android.text.TextUtils;
import android.util.Log;

import com.aldato.RoomServiceApp;
import com.aldato.components.LoginManager;
import com.aldato.models.Authentication;
import com.aldato.models.request.UserLogin;
import com.aldato.network.exceptions.UpdateRequiredException;
import com.aldato.usecases.LoginUsecase;
import com.aldato.utils.DomainUtils;
import com.aldato.utils.Logger;
import com.aldato.utils.ObserverAdapter;
import com.aldato.utils.Preferences;
import com.aldato.utils.Presenter;
import com.aldato.utils.Session;
import com.aldato.views.SplashView;

import java.util.Locale;

import javax.inject.Inject;

import rx.Subscription;

/**
 * SplashPresenter - checks play-services and requests GCM registration when needed. If the user has stored
 * credentials and auto login is enabled, logs in, builds the UserComponent and shows the main screen; otherwise
 * the login or verification screen is shown.
 */
public class SplashPresenter implements Presenter<SplashView> {

    private LoginManager loginManager;

    private SplashView splashView;

    private Subscription subscription;

    private Preferences preferences;

    @Inject
    public SplashPresenter(LoginManager manager, Preferences preferences) {
        loginManager = manager;
        this.preferences = preferences;
    }

    @Override
    public void onAttach(final SplashView view) {
        Logger.d("a", "onAttach");
        splashView = view;
        // The flow stops here until the view calls onPlayServicesInstalled or
        // onPlayServicesMissing.
        checkAndRun();
    }

    @Override
    public void onDetach(SplashView view) {
        // The pending login is cancelled, so its callbacks do not run after detach.
        if(subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        splashView = null;
    }

    private void checkAndRun() {
        splashView.checkPlayServices();
    }

    private void checkLogin() {
        // Example: id 12 with a stored PIN logs in when auto login is on and shows the login
        // screen when it is off. An id of 0 or an empty PIN leads to the verification screen
        // whatever the flag says.
        final int id = preferences.getId();
        final String pin = preferences.getPin();
        final String device_id = Preferences.getDeviceId();
        final boolean autoLogin = preferences.isAutoLoginEnabled();
        Log.i("TAG", id + " - " + autoLogin);
        if (id > 0 && !TextUtils.isEmpty(pin) && autoLogin) {
            Logger.d("CHECKLOGIN", "login");
            login(id, pin, device_id);
        } else if (id > 0 && !TextUtils.isEmpty(pin) && !autoLogin){
            Logger.d("CHECKLOGIN", "showLoginScreenWithDelay");
            showLoginScreenWithDelay();
        } else {
            Logger.d("CHECKLOGIN", "showVerificationScreenWithDelay");
            showVerificationScreenWithDelay();
        }
    }

    /**
     * Sends the id, PIN and device id together with a UserLogin that also carries the default
     * locale's language code, the device OS and model, and a fixed app version number.
     */
    public void login(int id, String pin, String device_id) {
        Authentication auth = new Authentication(id, pin, device_id);
        UserLogin userLogin = new UserLogin(id, pin);
        userLogin.setLang(Locale.getDefault().getLanguage());
        userLogin.setOs(DomainUtils.getDeviceOs());
        userLogin.setPhoneModel(DomainUtils.getDeviceModel());
        userLogin.setAppVersion(20022);
        auth.setUser(userLogin);

        LoginUsecase usecase = new LoginUsecase(loginManager, auth);
        subscription = usecase.execute(new ObserverAdapter<Session>() {
            @Override
            public void onError(Throwable e) {
                SplashView view = splashView;
                // Any throwable raised while handling the error is caught and ignored.
                try {
                    if(view != null) {
                        // An UpdateRequiredException shows the must-update message and goes no
                        // further. Any other error falls back to the login screen and then passes
                        // the error to the view.
                        if(e instanceof UpdateRequiredException) {
                            splashView.showErrorMustUpdate(e);
                        }else{
                            Logger.d("AutoLogin", e.getLocalizedMessage());
                            showLoginScreenWithDelay();

                            splashView.onResponseError(e);
                        }
                    }
                } catch (Throwable ignored) {
                }
            }

            @Override
            public void onNext(Session session) {
                // Skipped once the view has detached. The user component and the session are set
                // up before showMainScreen runs.
                if(splashView != null) {
                    RoomServiceApp.instance().createUserComponent(session);
                    preferences.putSession(session);
                    // The channel name joins a fixed prefix with the stored user id; for id 42 it
                    // is "roomservice-user-42".
                    preferences.putPubnubChannel("roomservice-user-" + preferences.getId());
                    preferences.putUsername(session.getUser().getUsername());
                    preferences.putSession(session);
                    Logger.d("AutoLogin", "onNext");
                    showMainScreenWithDelay();
                }
            }
        });
    }

    /**
     * Registration is requested only when no registration id is stored, while the login check runs
     * in every case.
     */
    public void onPlayServicesInstalled() {
        if (shouldRegisterToGCM()) {
            splashView.registerToGCM();
        }
        checkLogin();

    }

    /**
     * Without play services, the splash screen simply closes.
     */
    public void onPlayServicesMissing() {
        splashView.close();
    }

    /**
     * The screen is shown at once; this method adds no delay.
     */
    private void showLoginScreenWithDelay() {
        splashView.showLoginScreen();
    }

    private void showVerificationScreenWithDelay() {
        splashView.showVerificationScreen();
    }

    private void showMainScreenWithDelay() {
        splashView.showMainScreen();
    }

    /**
     * @return true if no GCM registration id is stored yet.
     */
    private boolean shouldRegisterToGCM() {
        // A null or empty stored id both count as unregistered.
        String regId = preferences.getRegistrationId();
        return TextUtils.isEmpty(regId);
    }
}
