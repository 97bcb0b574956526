/*
 * Carries no data; only the type of an instance has meaning.
 */
package com.aldato.events;

public class CloseReservationTabsActivityEvent {
}
