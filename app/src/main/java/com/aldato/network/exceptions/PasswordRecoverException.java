/*
 * Checked exception whose single constructor hands its message to Exception.
 */
package com.aldato.network.exceptions;

public class PasswordRecoverException extends Exception {
    public PasswordRecoverException(String detailMessage) {
        super(detailMessage);
    }
}
