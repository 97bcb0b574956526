/*
 * Has no fields or methods; an instance signals only through its type.
 */
package com.aldato.events;

public class NewMessageTabletEvent {
}
