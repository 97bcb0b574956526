/*
 * Sends a NewReservationsRequest through LoginManager.newReservation and reports the
 * SimpleUserResponse to an Observer. execute returns the live Subscription, and unsubscribing it
 * stops further callbacks to the observer.
 */
package com.aldato.usecases;

import com.aldato.components.LoginManager;
import com.aldato.models.request.NewReservationsRequest;
import com.aldato.models.response.reservation.SimpleUserResponse;
import com.aldato.utils.Usecase;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReservationNewUsecase implements Usecase<SimpleUserResponse> {

    private final LoginManager loginManager;

    private final NewReservationsRequest data;

    public ReservationNewUsecase(LoginManager loginManager, NewReservationsRequest data) {
        this.loginManager = loginManager;
        this.data = data;
    }

    @Override
    public Subscription execute(Observer<SimpleUserResponse> observer) {
        // Each call to execute calls newReservation again and subscribes again on a new thread,
        // with results observed on the Android main thread.
        return loginManager.newReservation(this.data)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
