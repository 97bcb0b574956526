/*
 * Reports the result of a credit recharge to the server: sendCreditRechargeResponse wraps the
 * given string as the response URL, along with the logged-in user id, token and device id from
 * Preferences, and passes the request to the recharge use case. The view hears of success only
 * when the server status is exactly "OK"; any other status passes the server's message to
 * onResponseError, and a failed request passes the exception message. Both onAttach and onDetach
 * cancel a pending request, so a result is never delivered to a view other than the one bound when
 * it arrived. No loading indicator is shown.
 */
package com.aldato.presenters;

import com.aldato.components.LoginManager;
import com.aldato.modelsNew.Request.CreditRechargeResponseRequest;
import com.aldato.modelsNew.Response.Credit.CreditRechargeResponse;
import com.aldato.modelsNew.User;
import com.aldato.usecases.CreditRechargeResponseUsecase;
import com.aldato.utils.Preferences;
import com.aldato.utils.Presenter;
import com.aldato.views.PaymentGatewayView;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class PaymentGatewayActivityPresenter implements Presenter<PaymentGatewayView> {

    private PaymentGatewayView mView;
    private Subscription subscription;
    private LoginManager loginManager;
    private Preferences preferences;
    /**
     * Captured at construction; the request itself reads the id from Preferences again.
     */
    private int id;
    private String deviceId;

    @Inject
    public PaymentGatewayActivityPresenter(LoginManager manager, Preferences preferences) {
        this.loginManager = manager;
        this.preferences = preferences;
        this.deviceId = getDeviceId();
        this.id = preferences.getId();
    }

    public String getDeviceId(){
        return Preferences.getDeviceId();
    }


    @Override
    public void onAttach(PaymentGatewayView view) {
        // Cancelling on attach means a request started for an earlier view cannot report to the
        // newly bound one.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }

        this.mView = view;
    }

    @Override
    public void onDetach(PaymentGatewayView view) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        this.mView = null;
    }

    /**
     * Does not use the view directly, so it may be called while detached; its result is then
     * dropped by the null checks below.
     */
    public void sendCreditRechargeResponse(String responseUrl){
        CreditRechargeResponseRequest creditRechargeResponseRequest = new CreditRechargeResponseRequest();
        creditRechargeResponseRequest.setUser(new User(preferences.getId()));
        creditRechargeResponseRequest.setResponseUrl(responseUrl);
        creditRechargeResponseRequest.setToken(preferences.getToken());
        creditRechargeResponseRequest.setDeviceId(Preferences.getDeviceId());

        CreditRechargeResponseUsecase request = new CreditRechargeResponseUsecase(loginManager,creditRechargeResponseRequest);

        // Overwrites any earlier subscription, so only the latest request is cancelled on attach
        // or detach.
        subscription = request.execute(new Observer<CreditRechargeResponse>() {
                                           @Override
                                           public void onCompleted() { }

                                           @Override
                                           public void onError(Throwable e) {
                                               if (mView != null) {
                                                   // getMessage may return null, and that null is
                                                   // passed on as is.
                                                   mView.onResponseError(e.getMessage());
                                               }
                                           }

                                           @Override
                                           public void onNext(CreditRechargeResponse response) {
                                               if (mView != null) {
                                                   // Case-sensitive: a status of "ok" takes the error
                                                   // branch and shows the response message.
                                                   if (response.getStatus().equals("OK")) {
                                                       mView.onResponseSuccess();
                                                   } else {
                                                       mView.onResponseError(response.getMessage());
                                                   }
                                               }
                                           }
                                       });
    }
}
