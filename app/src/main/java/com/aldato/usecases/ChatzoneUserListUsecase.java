/*
 * Fetches the chat user list via LoginManager.chatzoneUserList with a SimpleRequest fixed at
 * construction.
 */
package com.aldato.usecases;

import com.aldato.components.LoginManager;
import com.aldato.models.request.SimpleRequest;
import com.aldato.models.response.userlist.ChatUserList;
import com.aldato.utils.Usecase;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChatzoneUserListUsecase implements Usecase<ChatUserList> {

    private final LoginManager loginManager;
    private final SimpleRequest data;

    public ChatzoneUserListUsecase(LoginManager loginManager, SimpleRequest data) {
        this.loginManager = loginManager;
        this.data = data;
    }

    /**
     * Runs the call on a new thread and reports the ChatUserList on the Android main thread.
     * Unsubscribing the returned Subscription stops further callbacks to the observer.
     */
    @Override
    public Subscription execute(Observer<ChatUserList> observer) {
        return loginManager.chatzoneUserList(data)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


}
