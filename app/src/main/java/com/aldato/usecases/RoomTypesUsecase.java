/*
 * Fetches room types for a RoomTypesRequest through LoginManager.getRoomTypes and delivers the
 * RoomTypesResponse to an Observer on the Android main thread.
 */
package com.aldato.usecases;

import com.aldato.components.LoginManager;
import com.aldato.models.request.reservation.RoomTypesRequest;
import com.aldato.models.response.reservation.RoomTypesResponse;
import com.aldato.utils.Usecase;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RoomTypesUsecase implements Usecase<RoomTypesResponse> {

	private final LoginManager loginManager;

	private final RoomTypesRequest data;

	public RoomTypesUsecase(LoginManager loginManager, RoomTypesRequest data) {
		this.loginManager = loginManager;
		this.data = data;
	}

	@Override
	public Subscription execute(Observer<RoomTypesResponse> observer) {
		// Each execute call subscribes on a newly created thread, and the returned Subscription is
		// the caller's handle to stop delivery.
		return loginManager.getRoomTypes(this.data)
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(observer);
	}
}
