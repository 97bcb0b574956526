/*
 * Loads the ticket subject list through LoginManager.getTicketSubjectList for a SimpleRequest and
 * passes the SubjectListResponse to an Observer, with the work subscribed on a new thread.
 */
package com.aldato.usecases;

import com.aldato.components.LoginManager;
import com.aldato.models.request.SimpleRequest;
import com.aldato.models.response.SubjectListResponse;
import com.aldato.utils.Usecase;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TicketFragmentSubjectListUsecase implements Usecase<SubjectListResponse> {
	private final LoginManager loginManager;

	private final SimpleRequest data;

	public TicketFragmentSubjectListUsecase(LoginManager loginManager, SimpleRequest data) {
		this.loginManager = loginManager;
		this.data = data;
	}

	@Override
	public Subscription execute(Observer<SubjectListResponse> observer) {
		// observeOn moves every callback to the Android main thread, onError included, so the
		// observer may fill UI lists directly.
		return loginManager.getTicketSubjectList(data)
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(observer);
	}

}
