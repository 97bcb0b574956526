/*
 * Checked exception whose single constructor passes its message to Exception.
 */
package com.aldato.network.exceptions;

public class FirstLoginException extends Exception {
    public FirstLoginException(String detailMessage) {
        super(detailMessage);
    }
}
