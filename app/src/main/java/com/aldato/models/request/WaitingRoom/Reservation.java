/*
 * Adds nothing to the base request Reservation it extends.
 */
package com.aldato.models.request.WaitingRoom;

public class Reservation extends com.aldato.models.request.Reservation {
}
