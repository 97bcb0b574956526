/*
 * Checked exception whose only constructor passes its detail message to Exception.
 */
package com.aldato.network.exceptions;

public class DeviceNotPairedException extends Exception {

    public DeviceNotPairedException(String detailMessage) {
        super(detailMessage);
    }
}
