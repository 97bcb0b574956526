/*
 * Checked exception that passes a detail message to the Exception superclass.
 */
package com.aldato.network.exceptions;

public class NoDataFoundException extends Exception {
    public NoDataFoundException(String detailMessage) {
        super(detailMessage);
    }
}
