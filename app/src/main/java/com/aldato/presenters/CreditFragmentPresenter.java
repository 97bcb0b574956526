/*
 * Presenter for the credit screen that runs two independent requests. chargeCreditRequest sends
 * the entered amount and keeps the returned payment URL. getActualCreditRequest fetches the
 * current credit and caches it in preferences, where getActualCredit reads it. Each request builds
 * its body from the user id, token and device id read from preferences at call time. The two
 * subscriptions are kept separately so onDetach can cancel either one before dropping the view.
 */
package com.aldato.presenters;

import com.aldato.components.LoginManager;
import com.aldato.models.request.CreditRequest;
import com.aldato.models.request.SimpleUserRequest;
import com.aldato.models.request.UserIdRequest;
import com.aldato.models.response.ActualCreditResponse;
import com.aldato.models.response.PaymentResponse;
import com.aldato.usecases.CreditActualUsecase;
import com.aldato.usecases.CreditChargeUsecase;
import com.aldato.utils.Logger;
import com.aldato.utils.Preferences;
import com.aldato.utils.Presenter;
import com.aldato.views.CreditFragmentView;

import javax.inject.Inject;

import org.apache.commons.lang3.StringEscapeUtils;

import rx.Observer;
import rx.Subscription;

import timber.log.Timber;

public class CreditFragmentPresenter implements Presenter<CreditFragmentView> {
    private CreditFragmentView mView;
    private LoginManager loginManager;
    private Preferences preferences;
    /**
     * id and deviceId are captured once in the constructor; the request methods read fresh values
     * from preferences instead.
     */
    private int id;
    private String deviceId;
    private String paymentUrl;
    /**
     * Starts at 0, which chargeCreditRequest treats as no amount entered.
     */
    private Integer amount = 0;
    private Subscription subscription;
    private Subscription creditSubscription;

    @Inject
    public CreditFragmentPresenter(LoginManager manager, Preferences preferences) {
        this.loginManager = manager;
        this.preferences = preferences;
        deviceId = getDeviceId();
        id = preferences.getId();
    }

    public String getDeviceId() {
        return Preferences.getDeviceId();
    }

    @Override
    public void onAttach(CreditFragmentView view) {
        mView = view;
    }

    @Override
    public void onDetach(CreditFragmentView view) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        if (creditSubscription != null && !creditSubscription.isUnsubscribed()) {
            creditSubscription.unsubscribe();
        }
        mView = null;
    }

    public void chargeCreditRequest(){
        // Requires an attached view for the validation messages. Amounts are checked in order: 0
        // shows the empty message, 50 shows the minimum message, and 100 or more is sent.
        if (amount == 0) {
            mView.showEmptyAmount();
            return;
        }
        if (amount < 100){
            mView.showNeedMoreThen100Amount();
            return;
        }

        CreditRequest creditRequest = new CreditRequest();

        creditRequest.setUser(new UserIdRequest(preferences.getId()));
        creditRequest.setAmount(amount);
        creditRequest.setToken(preferences.getToken());
        creditRequest.setDeviceId(Preferences.getDeviceId());

        CreditChargeUsecase creditChargeUsecase = new CreditChargeUsecase(loginManager, creditRequest);
        // Overwrites any earlier charge subscription, so onDetach cancels only the latest charge.
        subscription = creditChargeUsecase.execute(new Observer<PaymentResponse>() {
            @Override
            public void onCompleted() {
                Logger.d("tag", "onCompleted");
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    try {
                        mView.hideLoading();
                        // Errors thrown by the view are caught and logged, so the callback itself
                        // never throws.
                        mView.onChargeError(e);
                    } catch(Throwable f) {
                        Logger.d(" ",f.getMessage());
                    }
                }
            }

            @Override
            public void onNext(PaymentResponse simpleResponse) {
                if (mView != null) {
                    try {
                        // The URL is unescaped from HTML entities before it is stored, e.g.
                        // "pay?a=1&amp;b=2" becomes "pay?a=1&b=2".
                        paymentUrl = StringEscapeUtils.unescapeHtml4(simpleResponse.getPaymentUrl());
                        mView.onChargeSuccess();
                        mView.hideLoading();
                    } catch(Throwable f) {
                    }
                }
            }
        });
    }

    public Integer getAmount() {
        return amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
        // Logged at error level through Timber.
        Timber.e("setAmount: %s", this.amount);
    }

    /**
     * Returns the last credit cached by getActualCreditRequest, or whatever preferences held
     * before that.
     */
    public Float getActualCredit(){
        return preferences.getAmount();
    }

    public void buy(){

    }

    public String getPaymentUrl() {
        return paymentUrl;
    }

    public void setPaymentUrl(String paymentUrl) {
        this.paymentUrl = paymentUrl;
    }

    public void getActualCreditRequest(){
        SimpleUserRequest requestData = new SimpleUserRequest();

        requestData.setUser(new UserIdRequest(preferences.getId()));
        requestData.setToken(preferences.getToken());
        requestData.setDeviceId(Preferences.getDeviceId());

        CreditActualUsecase creditActualUsecase = new CreditActualUsecase(loginManager, requestData);
        creditSubscription = creditActualUsecase.execute(new Observer<ActualCreditResponse>() {
            @Override
            public void onCompleted() {
                Logger.d("tag", "onCompleted");
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    // No loading state is hidden on this path; only the credit error callback
                    // runs.
                    try {
                        mView.onCreditResponseError(e);
                    } catch(Throwable f) {
                    }
                }
            }

            @Override
            public void onNext(ActualCreditResponse simpleResponse) {
                if (mView != null) {
                    try {
                        // The cached credit is updated only while a view is attached. Any failure
                        // here, such as a missing user in the response, is swallowed.
                        Float credit = simpleResponse.getUser().getCredit();
                        preferences.putAmount(credit);
                        mView.onCreditResponseSuccess();
                    } catch(Throwable f) {
                    }
                }
            }
        });
    }
}
