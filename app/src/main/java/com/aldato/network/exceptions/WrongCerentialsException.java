/*
 * Checked exception that only passes its detail message to Exception.
 */
package com.aldato.network.exceptions;

public class WrongCerentialsException extends Exception {
    public WrongCerentialsException(String detailMessage) {
        super(detailMessage);
    }
}
