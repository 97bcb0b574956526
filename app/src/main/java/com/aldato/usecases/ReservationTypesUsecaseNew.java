/*
 * Loads reservation types from LoginManager.getReservationTypes using a ReservationTypesRequest
 * from the modelsNew package and delivers the ReservationTypesResponse to an Observer. The
 * subscription runs on a new thread and results arrive on the Android main thread.
 */
package com.aldato.usecases;

import com.aldato.components.LoginManager;
import com.aldato.models.response.reservation.ReservationTypesResponse;
import com.aldato.modelsNew.Request.ReservationTypesRequest;
import com.aldato.utils.Usecase;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReservationTypesUsecaseNew implements Usecase<ReservationTypesResponse> {

    private final LoginManager loginManager;

    private final ReservationTypesRequest data;

    public ReservationTypesUsecaseNew(LoginManager loginManager, ReservationTypesRequest data) {
        this.loginManager = loginManager;
        this.data = data;
    }

    @Override
    public Subscription execute(Observer<ReservationTypesResponse> observer) {
        // Java chooses the getReservationTypes method at compile time from data's declared type,
        // ReservationTypesRequest, so changing the field's type can change which method runs.
        return loginManager.getReservationTypes(data)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
