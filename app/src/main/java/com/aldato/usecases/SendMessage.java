/*
 * Holds a ChatzoneRepository, a user id and a message text given at construction. execute returns
 * null without using them or subscribing the observer, so no ApiResponse is ever delivered.
 */
package com.aldato.usecases;

import com.aldato.models.response.ApiResponse;
import com.aldato.repositories.ChatzoneRepository;
import com.aldato.utils.Usecase;

import rx.Observer;
import rx.Subscription;

public class SendMessage implements Usecase<ApiResponse> {

  private final ChatzoneRepository repository;

  private final int userId;

  private final String message;

  public SendMessage(ChatzoneRepository repository, int userId,
      String message) {
    this.repository = repository;
    this.userId = userId;
    this.message = message;
  }

  @Override
  public Subscription execute(Observer<ApiResponse> observer) {
    return null;
  }
}
