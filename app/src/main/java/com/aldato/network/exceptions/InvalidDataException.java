/*
 * Checked exception that only carries a detail message up to Exception.
 */
package com.aldato.network.exceptions;

public class InvalidDataException extends Exception {

    public InvalidDataException(String detailMessage) {
        super(detailMessage);
    }
}
