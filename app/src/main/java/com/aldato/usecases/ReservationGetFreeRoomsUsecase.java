/*
 * Fetches free rooms for the stored ReservationFreeRoomsRequest through
 * LoginManager.getReservationFreeRooms and delivers the ReservationFreeRoomsResponse to the
 * caller's Observer. Each execute call calls the manager again and subscribes a new chain.
 */
package com.aldato.usecases;

import com.aldato.components.LoginManager;
import com.aldato.models.request.ReservationFreeRoomsRequest;
import com.aldato.models.response.reservation.ReservationFreeRoomsResponse;
import com.aldato.utils.Usecase;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReservationGetFreeRoomsUsecase implements Usecase<ReservationFreeRoomsResponse> {

    private final LoginManager loginManager;

    private final ReservationFreeRoomsRequest data;

    public ReservationGetFreeRoomsUsecase(LoginManager loginManager, ReservationFreeRoomsRequest data) {
        this.loginManager = loginManager;
        this.data = data;
    }

    @Override
    public Subscription execute(Observer<ReservationFreeRoomsResponse> observer) {
        // The returned Subscription lets the caller unsubscribe, which stops further callbacks.
        // The observer's callbacks always arrive on the Android main thread.
        return loginManager.getReservationFreeRooms(this.data)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
