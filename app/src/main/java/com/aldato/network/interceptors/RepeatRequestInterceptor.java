/*
 * OkHttp interceptor that proceeds once and logs timing and headers like the logging interceptor.
 * On any throwable from that block it logs the message and proceeds a second time.
 */
package com.aldato.network.interceptors;

import com.aldato.utils.Logger;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

public class RepeatRequestInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request;
        Response response;
        // The try covers proceed as well as logging, so a failure in either one triggers the
        // second attempt.
        try {
            request = chain.request();

            long t1 = System.nanoTime();
            response = chain.proceed(chain.request());
            long t2 = System.nanoTime();

            Request requestCopy = request.newBuilder().build();
            String logFormat = "Sending request %s on %s%n%s with body";
            Logger.d("OkHttp", String.format(logFormat, requestCopy.url(), chain.connection(), requestCopy.headers()));
            Logger.d("OkHttp", String.format("Received response for %s in %.1fms%n%s",
                    response.request().url(), (t2 - t1) / 1e6d, response.headers()));

        } catch (Throwable b) {
            Logger.d("OkHttp", b.getLocalizedMessage());
            request = chain.request();
            // Only one extra attempt is made. An exception from this second proceed propagates to
            // the caller.
            response = chain.proceed(chain.request());
        }

        return response;
    }
}
