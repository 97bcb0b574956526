/*
 * Rx observer whose callbacks do nothing except onError, which logs the error; subclasses override
 * only the callbacks they need.
 */
package com.aldato.utils;

import rx.Observer;

public class ObserverAdapter<T> implements Observer<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        Logger.d("ObserverAdapter", e.toString());
    }

    @Override
    public void onNext(T t) {
    }
}
