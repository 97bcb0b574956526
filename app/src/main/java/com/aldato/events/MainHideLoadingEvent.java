package com.aldato.events;

/**
 * Event to Hide Loading Screen
 */
public class MainHideLoadingEvent {
}
