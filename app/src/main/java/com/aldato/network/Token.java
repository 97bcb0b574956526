package com.aldato.network;

/**
 * The session token of the logged-in user.
 */
public final class Token {

    private final String value;

    public Token(String value) {
        this.value = value;
    }
}
