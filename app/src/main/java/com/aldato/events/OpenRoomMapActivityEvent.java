/*
 * Empty marker type: it holds no state, and only its class matters.
 */
package com.aldato.events;

public class OpenRoomMapActivityEvent {
}
