/*
 * Checks the two identifiers the user typed, nID and mID, and sends them with the device id for
 * server verification. On success it stores the returned user id in Preferences. On attach the
 * view is pre-filled with any values already saved in Preferences. The view then reports edits
 * through setNid and setMid and calls verification. The request is cancelled in onDetach, and
 * every callback checks mView first.
 */
package com.aldato.presenters;

import android.text.TextUtils;

import com.aldato.components.LoginManager;
import com.aldato.models.request.Verification.VerificationRequest;
import com.aldato.models.response.VerificationResponse;
import com.aldato.usecases.VerificationUsecase;
import com.aldato.utils.Logger;
import com.aldato.utils.Preferences;
import com.aldato.utils.Presenter;
import com.aldato.views.VerificationView;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class VerificationPresenter implements Presenter<VerificationView> {

    /**
     * Both identifiers are null until the view calls the setters, and verification treats null as
     * empty.
     */
    private String nID;
    private String mID;
    private Preferences preferences;
    private LoginManager loginManager;
    /**
     * Read once in the constructor; verification calls getDeviceId again when building the
     * request.
     */
    private String deviceId;
    private VerificationView mView;
    private Subscription subscription;

    @Inject
    public VerificationPresenter(LoginManager manager, Preferences preferences){
        loginManager = manager;
        this.preferences = preferences;
        deviceId = getDeviceId();
    }
    /**
     * mView must be set before the checks, because both write into the view.
     */
    @Override
    public void onAttach(VerificationView view) {
        this.mView = view;
        checkNid();
        checkMid();
    }

    @Override
    public void onDetach(VerificationView view) {
        if(subscription != null && !subscription.isUnsubscribed()){
            subscription.unsubscribe();
        }
        mView = null;
    }

    /**
     * Only a non-empty stored value is pushed, so the view field is left alone otherwise. This
     * does not set nID; that still waits for setNid.
     */
    private void checkNid() {
        String nid = preferences.getNid();
        if (!TextUtils.isEmpty(nid)) {
            mView.setupNid(nid);
        }
    }

    private void checkMid() {
        String mid = preferences.getMid();
        if (!TextUtils.isEmpty(mid)) {
            mView.setupMid(mid);
        }
    }
    public void setNid(String nid) {
        nID = nid;
    }

    public void setMid(String mid) {
        this.mID = mid;
    }

    public String getDeviceId() {
        return preferences.getDeviceId();
    }



    /**
     * If both fields are empty, both errors are shown; otherwise the first failing check wins, and
     * mID's spaces are checked before nID's. Example: nID "12 3" with mID "45" passes the empty
     * checks and ends at showInvalidNidWithSpaces.
     */
    public void verification() {
        if (mView != null) {
            Logger.d("VERIFI", String.format("mid: -%s- nid: -%s-", mID, nID));
            if (TextUtils.isEmpty(nID) && TextUtils.isEmpty(mID)) {
                mView.showEmptyNid();
                mView.showEmptyMid();
            } else if (TextUtils.isEmpty(nID)) {
                mView.showEmptyNid();
            } else if (TextUtils.isEmpty(mID)) {
                mView.showEmptyMid();
            } else if (mID.contains(" ")) {
                mView.showInvalidMidWithSpaces();
            } else if (nID.contains(" ")) {
                mView.showInvalidNidWithSpaces();
            } else {
                VerificationRequest verification = new VerificationRequest(mID, nID, getDeviceId());

                VerificationUsecase usecase = new VerificationUsecase(loginManager,verification);
                subscription = usecase.execute(new Observer<VerificationResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                      if(mView != null){
                          mView.hideLoading();
                          mView.onVerificationError(e);
                      }
                    }

                    @Override
                    public void onNext(VerificationResponse verificationResponse) {
                        if(mView != null){
                            // Any exception while reading the user id from the response or storing
                            // it becomes a verification error, and the return keeps
                            // onVerificationSuccess from running.
                            try {
                                preferences.putId(verificationResponse.getUser().getId());
                            } catch (Throwable throwable) {
                                mView.hideLoading();
                                mView.onVerificationError(throwable);
                                return;
                            }
                            mView.onVerificationSuccess();
                            mView.hideLoading();
                        }
                    }
                });
                // Loading is shown only after the request has been started.
                mView.showLoading();
            }
        }
    }


}
