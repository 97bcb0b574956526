/*
 * One RxJava operation: results go to the Observer, and the returned Subscription cancels it.
 */
package com.aldato.utils;

import rx.Observer;
import rx.Subscription;

//region UseCases
public interface Usecase<T> {
    Subscription execute(Observer<T> observer);
}
//endregion
