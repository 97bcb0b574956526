/*
 * Dagger module that wires the network stack. It supplies one OkHttpClient with three
 * interceptors, one Gson with a fixed date format, and a Retrofit built from both. It also
 * supplies the RoomServiceAPI created from that Retrofit, an HttpExceptionHandler sharing the same
 * Gson, and a PubNub client. Each method is @Singleton, so within a component every consumer gets
 * the same instance, and the client and Gson must exist before Retrofit, which must exist before
 * the API.
 */
package com.aldato.network;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pubnub.api.PNConfiguration;
import com.pubnub.api.PubNub;
import com.aldato.network.api.RoomServiceAPI;
import com.aldato.network.handlers.DefaultHeadersInterceptor;
import com.aldato.network.interceptors.LoggingInterceptor;
import com.aldato.network.interceptors.RepeatRequestInterceptor;
import com.squareup.okhttp.OkHttpClient;

import dagger.Provides;

import javax.inject.Singleton;

import retrofit.GsonConverterFactory;
import retrofit.Retrofit;
import retrofit.RxJavaCallAdapterFactory;

@dagger.Module
public class NetworkModule {

    @Singleton
    @Provides
    public OkHttpClient provideDataOkHttpClient(Application application) {
        OkHttpClient client = new OkHttpClient();
        // OkHttp runs interceptors in the order added. The default headers are set first, so the
        // repeat and logging interceptors both see the request with those headers.
        client.interceptors().add(new DefaultHeadersInterceptor(application));
        client.interceptors().add(new RepeatRequestInterceptor());
        client.interceptors().add(new LoggingInterceptor());
        return client;
    }

    @Singleton
    @Provides
    public Gson provideGson() {
        return new GsonBuilder()
                .setDateFormat(RoomServiceAPI.DATE_FORMAT)
                .create();
    }

    @Singleton
    @Provides
    public Retrofit provideRetrofit(OkHttpClient client, Gson gson) {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("roomservice.api.url", RoomServiceAPI.BASE_URL))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    @Singleton
    @Provides
    public RoomServiceAPI provideRoomServiceApi(Retrofit retrofit) {
        return retrofit.create(RoomServiceAPI.class);
    }

    @Singleton
    @Provides
    public HttpExceptionHandler provideHttpExceptionHandler(Application application, Gson gson) {
        return new HttpExceptionHandler(application, gson);
    }

    @Singleton
    @Provides
    public PubNub providesPubnub() {
        // Subscribe and publish keys are set on the configuration before the client is built from
        // it.
        PNConfiguration configuration = new PNConfiguration();
        configuration.setSubscribeKey("YOUR_PUBNUB_SUBSCRIBE_KEY");
        configuration.setPublishKey("YOUR_PUBNUB_PUBLISH_KEY");
        return new PubNub(configuration);
    }
}
