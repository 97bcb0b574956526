package com.aldato.models;

/**
 * The "configuration" object of the login answer; the app reads none of its values.
 */
public class Configuration {
}
