/*
 * Drives the PIN login screen. The view passes in the PIN and the remember choice through setters,
 * and login checks the PIN and starts a LoginUsecase with the stored user id and device id. The
 * inner observer reports the result back to the view, which onAttach sets and onDetach clears;
 * onDetach also cancels the pending subscription.
 */
package com.aldato.presenters;

import android.os.Build;
import android.text.TextUtils;

import com.aldato.RoomServiceApp;
import com.aldato.components.LoginManager;
import com.aldato.models.Authentication;
import com.aldato.models.request.UserLogin;
import com.aldato.network.exceptions.UpdateRequiredException;
import com.aldato.usecases.LoginUsecase;
import com.aldato.utils.DomainUtils;
import com.aldato.utils.Logger;
import com.aldato.utils.Preferences;
import com.aldato.utils.Presenter;
import com.aldato.utils.Session;
import com.aldato.views.LoginView;

import java.util.Locale;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class LoginPresenter implements Presenter<LoginView> {
    private final LoginManager loginManager;
    private final Preferences preferences;
    private LoginObserver loginObserver;
    private Subscription subscription;
    private LoginView mView;

    private String pin;
    /**
     * Stays null until rememberPin is called; onNext hands it unchanged to setAutoLoginEnabled.
     */
    private Boolean rememberPinValue;

    private int id;
    private String deviceId;
    private String lang = Locale.getDefault().getDisplayCountry();
    private String os = "Android " + Build.VERSION.RELEASE;
    private String phoneModel = getDeviceName();
    private Integer appVersion = 20022;


    @Inject
    public LoginPresenter(LoginManager loginManager, Preferences preferences) {
        this.loginManager = loginManager;
        this.preferences = preferences;
        loginObserver = new LoginObserver();
        // User id and device id are read once here, so login never sees later changes to them in
        // Preferences.
        id = preferences.getId();
        deviceId = Preferences.getDeviceId();
    }

    @Override
    public void onAttach(LoginView view) {
        mView = view;
    }

    @Override
    public void onDetach(LoginView view) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        mView = null;
    }

    private void checkPin() {
        String savedPin = preferences.getPin();

        if (!TextUtils.isEmpty(savedPin)) {
            mView.setupPin(savedPin);
        }
    }

    public void setPin(String p) {
        pin = p;
    }

    public void rememberPin(boolean b) {
        rememberPinValue = b;
    }

    /**
     * Does nothing without an attached view. A null or empty PIN is reported first, then a PIN
     * with a space anywhere, such as "12 34"; only a PIN that passes both checks is sent.
     */
    public void login() {
        if (mView == null) {
            return;
        }

        if (TextUtils.isEmpty(pin)) {
            mView.showEmptyPin();
        } else if (pin.contains(" ")) {
            mView.showInvalidPinWithSpaces();
        } else {
            Authentication authentication = new Authentication(id, pin, deviceId);

            UserLogin userLogin = new UserLogin(id, pin);
            userLogin.setLang(Locale.getDefault().getLanguage());
            userLogin.setOs(DomainUtils.getDeviceOs());
            userLogin.setPhoneModel(DomainUtils.getDeviceModel());
            userLogin.setAppVersion(20022);
            authentication.setUser(userLogin);

            LoginUsecase usecase = new LoginUsecase(loginManager, authentication);
            // The subscription is kept so that onDetach can cancel it.
            subscription = usecase.execute(loginObserver);

            mView.showLoading();
        }
    }

    /**
     * Avoids repeating the brand: manufacturer "Google" with model "Google Pixel" gives "Google
     * Pixel", while "samsung" with "SM-G900" gives "Samsung SM-G900". The prefix test is
     * case-sensitive.
     */
    public String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    /**
     * Returns "" for null or empty input and upper-cases only the first character.
     */
    private String capitalize(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }

    private final class LoginObserver implements Observer<Session> {

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            try {
                if (mView != null) {
                    // An update-required error goes to the view without hideLoading; any other
                    // error hides the loading state and then reports it. Exceptions thrown by the
                    // view are swallowed.
                    if (e instanceof UpdateRequiredException) {
                        mView.showErrorMustUpdate(e);
                    } else {
                        mView.hideLoading();
                        mView.onLoginError(e);
                    }
                }
            } catch (Throwable throwable) {
            }
        }

        @Override
        public void onNext(Session session) {

            if (mView == null) {
                Logger.d("LoginPresenter", "NO MVIEW");
                return;
            }

            // The PIN is stored whatever rememberPinValue is. The channel name uses the id from
            // Preferences, so id 7 gives "roomservice-user-7".
            preferences.setAutoLoginEnabled(rememberPinValue);
            preferences.putPubnubChannel("roomservice-user-" + preferences.getId());
            preferences.putUsername(session.getUser().getUsername());

            preferences.putSession(session);
            preferences.putPin(pin);

            // Everything is saved and the presenter is re-injected through the user component
            // before the view hears of the success.
            RoomServiceApp.instance().userComponent().inject(LoginPresenter.this);

            try {
                mView.onLoginSuccess();
            } catch (Throwable e) {
            }
        }
    }
}
