package com.aldato.events;

/**
 * Event to Show Loading Screen
 */
public class MainShowLoadingEvent {
}
