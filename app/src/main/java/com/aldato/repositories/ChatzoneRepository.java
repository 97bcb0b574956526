package com.aldato.repositories;

/**
 * The chat zone's messages.
 */
public interface ChatzoneRepository {
}
