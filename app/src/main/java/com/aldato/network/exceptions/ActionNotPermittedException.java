/*
 * Checked exception whose only constructor passes a detail message to Exception.
 */
package com.aldato.network.exceptions;

public class ActionNotPermittedException extends Exception {

    public ActionNotPermittedException(String detailMessage) {
        super(detailMessage);
    }
}
