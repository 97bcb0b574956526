/*
 * Loads the chat detail feed via LoginManager.chatzoneChatDetailFeed with a MessagesFeedRequest
 * set at construction.
 */
package com.aldato.usecases;

import com.aldato.components.LoginManager;
import com.aldato.models.request.MessagesFeedRequest;
import com.aldato.models.response.messagesdetail.MessageDetail;
import com.aldato.utils.Usecase;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MessagesFeedUsecase implements Usecase<MessageDetail> {

  private final LoginManager loginManager;
  private final MessagesFeedRequest data;

  public MessagesFeedUsecase(LoginManager loginManager
      , MessagesFeedRequest data) {
    this.loginManager = loginManager;
    this.data = data;

  }

  /**
   * The request runs on a new thread, and the MessageDetail is delivered on the Android main
   * thread. The returned Subscription lets the caller cancel before results arrive.
   */
  @Override
  public Subscription execute(Observer<MessageDetail> observer) {
    return loginManager.chatzoneChatDetailFeed(data)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer);
  }


}
