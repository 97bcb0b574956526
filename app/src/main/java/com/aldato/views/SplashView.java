/*
 * Splash view contract: checks Play Services, registers for GCM, opens the login, verification or
 * main screen, or reports a required update.
 */
package com.aldato.views;

import com.aldato.utils.View;

public interface SplashView extends View {
    void checkPlayServices();
    void registerToGCM();
    void showLoginScreen();
    void showVerificationScreen();
    void showMainScreen();
    void showErrorMustUpdate(Throwable error);
    void close();
}
