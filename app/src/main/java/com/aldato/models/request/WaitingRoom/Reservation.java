package com.aldato.models.request.WaitingRoom;

/**
 * One room on one day asked for in a waiting room: the same shape as a reservation request's item.
 */
public class Reservation extends com.aldato.models.request.Reservation {
}
