/*
 * Checked exception that only forwards its detail message to Exception.
 */
package com.aldato.network.exceptions;

public class UnauthorizedException extends Exception {
    public UnauthorizedException(String detailMessage) {
        super(detailMessage);
    }
}
