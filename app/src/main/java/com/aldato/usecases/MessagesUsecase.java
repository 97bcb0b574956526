/*
 * Loads the initial chat messages through LoginManager.chatzoneChatInitial with a
 * MessagesInitialRequest given at construction.
 */
package com.aldato.usecases;

import com.aldato.components.LoginManager;
import com.aldato.models.request.MessagesInitialRequest;
import com.aldato.models.response.messages.ChatMessage;
import com.aldato.utils.Usecase;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MessagesUsecase implements Usecase<ChatMessage> {

  private final LoginManager loginManager;
  private final MessagesInitialRequest data;

  public MessagesUsecase(LoginManager loginManager
      , MessagesInitialRequest data) {
    this.loginManager = loginManager;
    this.data = data;

  }

  /**
   * Subscribes on a new thread and observes on the Android main thread, so the observer receives
   * ChatMessage results where it may update views. Repeated calls resend the same request.
   */
  @Override
  public Subscription execute(Observer<ChatMessage> observer) {
    return loginManager.chatzoneChatInitial(data)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer);
  }


}
