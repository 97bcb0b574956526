/*
 * Fetches free room groups by passing the stored ReservationFreeGroupRoomsRequest to
 * LoginManager.getReservationFreeRoomGroups and hands the ReservationFreeGroupRoomsResponse to an
 * Observer. The manager and request are fixed at construction. Each execute call builds its own
 * chain and returns that chain's Subscription.
 */
package com.aldato.usecases;

import com.aldato.components.LoginManager;
import com.aldato.models.request.RoomsGroup.ReservationFreeGroupRoomsRequest;
import com.aldato.models.response.grouprooms.ReservationFreeGroupRoomsResponse;
import com.aldato.utils.Usecase;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReservationGetFreeRoomGroupsUsecase implements Usecase<ReservationFreeGroupRoomsResponse> {

    private final LoginManager loginManager;

    private final ReservationFreeGroupRoomsRequest data;

    public ReservationGetFreeRoomGroupsUsecase(LoginManager loginManager, ReservationFreeGroupRoomsRequest data) {
        this.loginManager = loginManager;
        this.data = data;
    }

    @Override
    public Subscription execute(Observer<ReservationFreeGroupRoomsResponse> observer) {
        // subscribeOn moves the subscription onto a new thread. observeOn runs onNext, onError and
        // onCompleted on the Android main thread, so the observer may touch views.
        return loginManager.getReservationFreeRoomGroups(this.data)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
