/*
 * An interface that declares no methods for implementers to provide.
 */
package com.aldato.repositories;

public interface ChatzoneRepository {
}
