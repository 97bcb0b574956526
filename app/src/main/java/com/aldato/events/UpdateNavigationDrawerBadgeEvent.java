/*
 * Empty marker type with no fields; only its class is meaningful.
 */
package com.aldato.events;

public class UpdateNavigationDrawerBadgeEvent {
}
