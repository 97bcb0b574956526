package com.aldato.utils;

import rx.Observer;

/**
 * An observer that does nothing on its own: subclasses override only the events they need.
 * An error that nobody handles is logged.
 */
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
