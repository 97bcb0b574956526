/*
 * Checked exception whose single constructor hands its detail message to Exception.
 */
package com.aldato.network.exceptions;

public class ConnectionTimeoutException extends Exception {

    public ConnectionTimeoutException(String detailMessage) {
        super(detailMessage);
    }
}
