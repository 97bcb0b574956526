/*
 * Implements UserRepository, whose shown form declares no methods, by keeping the API client,
 * token and HTTP error handler passed to its constructor in final fields.
 */
package com.aldato.repositories;

import com.aldato.network.HttpExceptionHandler;
import com.aldato.network.Token;
import com.aldato.network.api.RoomServiceAPI;

public class NetworkUserRepository implements UserRepository {

    private final RoomServiceAPI api;
    private final Token token;
    private final HttpExceptionHandler exceptionHandler;

    /**
     * All three collaborators are stored as given, with no null checks.
     */
    public NetworkUserRepository(RoomServiceAPI api, Token token, HttpExceptionHandler exceptionHandler) {
        this.api = api;
        this.token = token;
        this.exceptionHandler = exceptionHandler;
    }
}
