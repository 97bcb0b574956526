/*
 * Presenter for ReservationFilterView whose only behaviour is tracking the attached view: onAttach
 * stores it and onDetach clears it, so mView is null outside that window. LoginManager and
 * Preferences arrive through the injected constructor.
 */
package com.aldato.views;

import com.aldato.components.LoginManager;
import com.aldato.utils.Logger;
import com.aldato.utils.Preferences;
import com.aldato.utils.Presenter;

import javax.inject.Inject;

import rx.Subscription;

public class ReservationFilterPresenter implements Presenter<ReservationFilterView> {
    private Subscription subscription;
    private ReservationFilterView mView;
    private LoginManager loginManager;
    private Preferences preferences;

    @Inject
    public ReservationFilterPresenter(LoginManager loginManager, Preferences preferences) {
        this.loginManager = loginManager;
        this.preferences = preferences;
    }

    @Override
    public void onAttach(ReservationFilterView view) {
        Logger.d("a", "onAttach");
        mView = view;
    }

    @Override
    public void onDetach(ReservationFilterView view) {
        mView = null;
    }
}
