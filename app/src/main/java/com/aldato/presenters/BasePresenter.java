/*
 * Presenter that only tracks the attached BaseView: onAttach stores it and onDetach clears it. The
 * injected login manager and preferences are only stored.
 */
package com.aldato.presenters;

import com.aldato.components.LoginManager;
import com.aldato.utils.Preferences;
import com.aldato.utils.Presenter;
import com.aldato.views.BaseView;

import javax.inject.Inject;

import rx.Subscription;

public class BasePresenter implements Presenter<BaseView> {

    private LoginManager loginManager;
    private Preferences preferences;

    private BaseView mView;
    private Subscription subscription;

    @Inject
    public BasePresenter(LoginManager manager, Preferences preferences) {
        this.loginManager = manager;
        this.preferences = preferences;
    }

    @Override
    public void onAttach(BaseView view) {
        mView = view;
    }

    @Override
    public void onDetach(BaseView view) {
        // Ignores its argument and clears whatever view is currently held.
        mView = null;
    }
}
