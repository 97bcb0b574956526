/*
 * Fetches reservations through LoginManager.getReservations for the stored SimpleUserRequest and
 * delivers the ReservationMyResponse to an Observer. The manager and request are set once in the
 * constructor and reused on every execute call.
 */
package com.aldato.usecases;

import com.aldato.components.LoginManager;
import com.aldato.models.request.SimpleUserRequest;
import com.aldato.models.response.reservation.ReservationMyResponse;
import com.aldato.utils.Usecase;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReservationMyUsecase implements Usecase<ReservationMyResponse> {

    private final LoginManager loginManager;

    private final SimpleUserRequest data;

    public ReservationMyUsecase(LoginManager loginManager, SimpleUserRequest data) {
        this.loginManager = loginManager;
        this.data = data;
    }

    @Override
    public Subscription execute(Observer<ReservationMyResponse> observer) {
        // Subscribing on a new thread keeps the call off the caller's thread, and observing on the
        // main thread lets the observer update the UI.
        return loginManager.getReservations(data)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
