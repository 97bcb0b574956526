/*
 * Checked exception that only carries its message up to Exception.
 */
package com.aldato.network.exceptions;

public class UpdateRequiredException extends Exception {
    public UpdateRequiredException(String detailMessage) {
        super(detailMessage);
    }
}
