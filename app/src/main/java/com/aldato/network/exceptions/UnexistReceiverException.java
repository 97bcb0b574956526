/*
 * Checked exception whose only constructor passes a detail message to Exception.
 */
package com.aldato.network.exceptions;

public class UnexistReceiverException extends Exception {

    public UnexistReceiverException(String detailMessage) {
        super(detailMessage);
    }
}
