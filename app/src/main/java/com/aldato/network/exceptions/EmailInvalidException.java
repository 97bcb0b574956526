/*
 * Checked exception that only forwards a detail message to the Exception superclass.
 */
package com.aldato.network.exceptions;

public class EmailInvalidException extends Exception {
    public EmailInvalidException(String detailMessage) {
        super(detailMessage);
    }
}
