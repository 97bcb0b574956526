/*
 * Submits a SendTicketRequest through LoginManager.sendTicketObservable and reports the
 * SimpleResponse to an Observer on the Android main thread.
 */
package com.aldato.usecases;

import com.aldato.components.LoginManager;
import com.aldato.models.request.SendTicketRequest;
import com.aldato.models.response.SimpleResponse;
import com.aldato.utils.Usecase;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TicketFragmentUsecase implements Usecase<SimpleResponse> {
	private final LoginManager loginManager;

	private final SendTicketRequest data;

	public TicketFragmentUsecase(LoginManager loginManager, SendTicketRequest data) {
		this.loginManager = loginManager;
		this.data = data;
	}

	@Override
	public Subscription execute(Observer<SimpleResponse> observer) {
		// Each execute call invokes sendTicketObservable again and subscribes on a new thread, so
		// calling it twice subscribes twice.
		return loginManager.sendTicketObservable(data)
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(observer);
	}
}
