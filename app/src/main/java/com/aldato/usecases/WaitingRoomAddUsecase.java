/*
 * Sends an AddToWaitingRoomRequest through LoginManager.addWaitingRooms and reports the
 * SimpleUserResponse to an Observer. The manager and request are fixed at construction.
 */
package com.aldato.usecases;

import com.aldato.components.LoginManager;
import com.aldato.models.request.WaitingRoom.AddToWaitingRoomRequest;
import com.aldato.models.response.reservation.SimpleUserResponse;
import com.aldato.utils.Usecase;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WaitingRoomAddUsecase implements Usecase<SimpleUserResponse> {

    private final LoginManager loginManager;

    private final AddToWaitingRoomRequest data;

    public WaitingRoomAddUsecase(LoginManager loginManager, AddToWaitingRoomRequest data) {
        this.loginManager = loginManager;
        this.data = data;
    }

    @Override
    public Subscription execute(Observer<SimpleUserResponse> observer) {
        // The subscription runs on a new thread and the observer's callbacks arrive on the Android
        // main thread. The returned Subscription lets the caller stop them.
        return loginManager.addWaitingRooms(this.data)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
