package com.aldato.repositories;

/**
 * The data of the logged-in user.
 */
public interface UserRepository {
}
