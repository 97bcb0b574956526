/*
 * Holds no data; receivers can act only on its type.
 */
package com.aldato.events;

public class RefreshReservationAdapter {
}
