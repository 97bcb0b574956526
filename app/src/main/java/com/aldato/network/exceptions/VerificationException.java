/*
 * Checked exception whose single constructor forwards a detail message to Exception.
 */
package com.aldato.network.exceptions;

public class VerificationException extends Exception {
    public VerificationException(String detailMessage) {
        super(detailMessage);
    }
}
