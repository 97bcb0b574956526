/*
 * Turns any error in an Rx stream into an app-level error by asking the HttpExceptionHandler to
 * convert it, then re-emits that as Observable.error, so the stream still fails. Each error type
 * goes to its own handler method.
 */
package com.aldato.network;

import java.io.IOException;

import retrofit.HttpException;

import rx.Observable;
import rx.functions.Func1;

public class OnHttpErrorFunction<T> implements Func1<Throwable, rx.Observable<T>> {

    private final HttpExceptionHandler exceptionHandler;

    public OnHttpErrorFunction(HttpExceptionHandler exceptionHandler) {
        this.exceptionHandler = exceptionHandler;
    }

    @Override
    public Observable<T> call(Throwable throwable) {

         Observable<T> observable;
        if (throwable instanceof HttpException) {
         observable =  Observable.error(exceptionHandler.handleHTTPException((HttpException) throwable));
        } else if (throwable instanceof IOException) {
         observable = Observable.error(exceptionHandler.handleIOException((IOException) throwable));
        } else {
            // Only the unclassified case prints its stack trace, before it is passed to
            // handleUnknown.
            throwable.printStackTrace();
         observable = Observable.error(exceptionHandler.handleUnknown(throwable));
        }
        return observable;
    }
}
