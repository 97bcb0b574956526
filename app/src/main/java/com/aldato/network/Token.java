/*
 * Immutable holder of one token string, set once in the constructor.
 */
package com.aldato.network;

public final class Token {

    private final String value;

    public Token(String value) {
        this.value = value;
    }
}
