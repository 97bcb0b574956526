/*
 * Asks LoginManager.getReservationRoomSizes for room sizes using the stored SimpleUserRequest and
 * passes the RoomSizesResponse to an Observer. The call is subscribed on a new thread and results
 * are delivered on the Android main thread.
 */
package com.aldato.usecases;

import com.aldato.components.LoginManager;
import com.aldato.models.request.SimpleUserRequest;
import com.aldato.models.response.RoomSizesResponse;
import com.aldato.utils.Usecase;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReservationRoomSizesUsecase implements Usecase<RoomSizesResponse> {

    private final LoginManager loginManager;

    private final SimpleUserRequest data;

    public ReservationRoomSizesUsecase(LoginManager loginManager, SimpleUserRequest data) {
        this.loginManager = loginManager;
        this.data = data;
    }

    @Override
    public Subscription execute(Observer<RoomSizesResponse> observer) {
        // Every callback of the observer runs on the main thread, including onError, and the
        // returned Subscription lets the caller stop delivery.
        return loginManager.getReservationRoomSizes(data)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
