/*
 * Empty model type that declares no fields, methods or constructors.
 */
package com.aldato.models;

public class Configuration {
}
