/*
 * Checks a problem report made of an email and a text, then sends it through ReportProblemUsecase
 * and reports progress and outcome to an attached ReportProblemView. Callers set the fields with
 * setText, setEmail and setPhone, attach a view with onAttach, and then call sendProblemReport. A
 * view must be attached before sending, because the validation branch and showLoading call mView
 * without a null check. The request callbacks check mView for null, so results that arrive after
 * onDetach are dropped, and onDetach cancels a request that is still running.
 */
package com.aldato.presenters;

import android.text.TextUtils;
import android.util.Patterns;

import com.aldato.components.LoginManager;
import com.aldato.models.request.ReportProblemRequest;
import com.aldato.models.response.SimpleResponse;
import com.aldato.usecases.ReportProblemUsecase;
import com.aldato.utils.Logger;
import com.aldato.utils.Preferences;
import com.aldato.utils.Presenter;
import com.aldato.views.ReportProblemView;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class ReportProblemPresenter implements Presenter<ReportProblemView> {

    private LoginManager loginManager;
    private String text;
    private ReportProblemView mView;
    private ReportProblemObserver reportProblemObserver;
    /**
     * Holds the handle of the latest send only; each sendProblemReport call replaces it, so
     * onDetach can cancel only the most recent request.
     */
    private Subscription subscription;
    private String email;
    private String phone;
    private String deviceId;
    private Preferences preferences;
    private int id;

    @Inject
    public ReportProblemPresenter(LoginManager loginManager, Preferences preferences) {
        this.loginManager = loginManager;
        this.preferences = preferences;
        deviceId = getDeviceId();
        // Snapshot of the stored id, taken once at construction; sendProblemReport puts this value
        // in the request, so a later change in Preferences is not seen.
        id = preferences.getId();

    }

    public void setText(String text) {
        this.text = text;
    }

    public void setEmail(String text) {
        this.email = text;
    }

    public void setPhone(String text) {
        this.phone = text;
    }

    @Override
    public void onAttach(ReportProblemView view) {
        mView = view;
    }

    @Override
    public void onDetach(ReportProblemView view) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        mView = null;
    }

    public void sendProblemReport() {
        boolean hasErrors = false;
        if (TextUtils.isEmpty(email) && TextUtils.isEmpty(text)) {
            mView.showEmptyEmail();
            mView.showEmptyText();
            hasErrors = true;
        } else {
            // Only the first failing check is reported
            if ((TextUtils.isEmpty(email))) {
                mView.showEmptyEmail();
                hasErrors = true;
            } else if (!isEmailValid(email)) {
                mView.showInvalidEmail();
                hasErrors = true;
            } else if ((TextUtils.isEmpty(text))) {
                mView.showEmptyText();
                hasErrors = true;
            }
        }

        if (!hasErrors) {
            // The device id is read from Preferences at send time, while the user id comes from
            // the field captured in the constructor.
            final ReportProblemRequest requestData = new ReportProblemRequest(id, text, email, Preferences.getDeviceId());

            final ReportProblemUsecase request = new ReportProblemUsecase(loginManager, requestData);
            // Callbacks may arrive after onDetach, so each one checks mView, and view calls are
            // wrapped so that an exception thrown by the view is swallowed and does not reach the
            // subscriber.
            subscription = request.execute(new Observer<SimpleResponse>() {
                                               @Override
                                               public void onCompleted() {
                                                   Logger.d("tag", "onCompleted");
                                               }

                                               @Override
                                               public void onError(Throwable e) {
                                                   if (mView != null) {

                                                       try {
                                                           mView.hideLoading();
                                                           mView.onReportProblemError(e);
                                                       } catch (Throwable ex) {
                                                       }

                                                   }
                                               }

                                               @Override
                                               public void onNext(SimpleResponse reservationSimpleResponse) {
                                                   if (mView != null) {
                                                       // On success the view is told of the result before
                                                       // loading is hidden; on error the order is the other
                                                       // way round.
                                                       try {
                                                           mView.onReportProblemSuccess();
                                                           mView.hideLoading();
                                                       } catch (Throwable ex) {
                                                       }

                                                   }
                                               }
                                           }
            );
            // Reached only when validation passed, so a rejected form never shows a loading state.
            try {
                mView.showLoading();
            } catch (Throwable ex) {
            }
        }
    }

    public String getDeviceId() {
        return  Preferences.getDeviceId();
    }

    /**
     * Matches the whole sequence against Android's EMAIL_ADDRESS pattern; sendProblemReport calls
     * it only after checking that the email is non-empty, so it never passes null here.
     */
    public boolean isEmailValid(CharSequence email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Applies the same view handling as the inline observer in sendProblemReport, but without
     * try/catch, so an exception thrown by the view propagates out of onError or onNext.
     */
    private class ReportProblemObserver implements Observer<SimpleResponse> {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            Logger.d("DDDDD", e.getLocalizedMessage());
            if (mView != null) {
                mView.hideLoading();
                mView.onReportProblemError(e);

            }
        }

        @Override
        public void onNext(SimpleResponse apiResponse) {
            if (mView != null) {
                mView.onReportProblemSuccess();
                mView.hideLoading();
            }
        }
    }
}
