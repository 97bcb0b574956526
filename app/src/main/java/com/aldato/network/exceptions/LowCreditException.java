/*
 * Checked exception whose only constructor forwards its detail message to Exception.
 */
package com.aldato.network.exceptions;

public class LowCreditException extends Exception {

    public LowCreditException(String detailMessage) {
        super(detailMessage);
    }
}
