/*
 * Holds no data; receivers can react only to its type.
 */
package com.aldato.events;

public class RefreshMessagesEvent {
}
