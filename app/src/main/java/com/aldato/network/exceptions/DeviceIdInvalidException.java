/*
 * Checked exception that only carries a detail message up to Exception.
 */
package com.aldato.network.exceptions;

public class DeviceIdInvalidException extends Exception {

    public DeviceIdInvalidException(String detailMessage) {
        super(detailMessage);
    }
}
