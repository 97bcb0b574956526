/*
 * Implements Usecase for Payment with an execute that returns null and never calls the observer,
 * so callers must handle a null Subscription.
 */
package com.aldato.usecases;

import com.aldato.models.Payment;
import com.aldato.utils.Usecase;

import rx.Observer;
import rx.Subscription;

public class CheckoutUsecase implements Usecase<Payment> {

    public CheckoutUsecase() {

    }

    @Override
    public Subscription execute(Observer<Payment> observer) {
        return null;
    }

}
