/*
 * Checked exception that only forwards its message to the Exception superclass.
 */
package com.aldato.network.exceptions;

public class BannedAccountException extends Exception {
    public BannedAccountException(String message) {
        super(message);
    }
}
