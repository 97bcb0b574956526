/*
 * Presenter for the settings screen that reads and writes the show-notification flag directly in
 * Preferences and tracks the attached view.
 */
package com.aldato.presenters;

import com.aldato.components.LoginManager;
import com.aldato.utils.Preferences;
import com.aldato.utils.Presenter;
import com.aldato.views.SettingsView;

import javax.inject.Inject;

import rx.Subscription;

public class SettingsPresenter implements Presenter<SettingsView> {

    private LoginManager loginManager;

    private SettingsView mView;

    private Subscription subscription;

    private Preferences preferences;

    @Inject
    public SettingsPresenter(LoginManager manager, Preferences preferences) {
        loginManager = manager;
        this.preferences = preferences;
    }

    @Override
    public void onAttach(SettingsView view) {
        mView = view;
    }


    @Override
    public void onDetach(SettingsView view) {
        // Cancels the subscription only while it is live; the view is cleared afterwards either
        // way.
        if(subscription != null && !subscription.isUnsubscribed()){
            subscription.unsubscribe();
        }
        mView = null;
    }

    /**
     * Reads from Preferences on every call, so the value always matches what setShowNotify last
     * stored.
     */
    public Boolean getShowNotify() {
        return preferences.getShowNotification();
    }

    public void setShowNotify(Boolean value) {
        preferences.putShowNotification(value);
    }
}
