/*
 * Provides the signed-in user's data to the user graph: the constructor reads the token, user and
 * configuration from a Session once, and the provides methods return those same objects or build a
 * user repository and a PubNub subscriber around them. The fields are final and filled only at
 * construction, so later changes the Session might report are not picked up by this module.
 */
package com.aldato.components;

import com.google.gson.Gson;
import com.pubnub.api.PubNub;
import com.aldato.models.Configuration;
import com.aldato.models.User;
import com.aldato.network.HttpExceptionHandler;
import com.aldato.network.Token;
import com.aldato.network.api.RoomServiceAPI;
import com.aldato.repositories.NetworkUserRepository;
import com.aldato.repositories.UserRepository;
import com.aldato.thirdparts.gcm.PubnubSubscriber;
import com.aldato.utils.Preferences;
import com.aldato.utils.Session;

import dagger.Provides;

import javax.inject.Named;

@dagger.Module
public class UserModule {
    
    private final Token token;
    private final User user;
    private final Configuration configuration;
    
    public UserModule(Session session) {
        // The session's raw token is wrapped in a Token just once, so every repository this module
        // builds shares the same Token.
        this.token = new Token(session.getToken());
        this.user = session.getUser();
        this.configuration = session.getConfiguration();
    }
    
    @UserScope
    @Provides
    public User provideUser() {
        return user;
    }
    
    @UserScope
    @Provides
    public Token provideToken() {
        return token;
    }
    
    @UserScope
    @Provides
    public Configuration provideConfiguration() {
        return configuration;
    }
    
    @UserScope
    @Provides
    @Named("network")
    public UserRepository provideNetworkUserRepository(RoomServiceAPI api, HttpExceptionHandler exceptionHandler) {
        return new NetworkUserRepository(api, token, exceptionHandler);
    }
    
    @UserScope
    @Provides
    public PubnubSubscriber providePubnubSubscriber(PubNub pubnub, @Named("secret") Preferences secretPreferences, Gson gson) {
        // The user passed in is the module's own field, not a User requested from the graph.
        return new PubnubSubscriber(pubnub, secretPreferences, gson, user);
    }
    
}
