/*
 * A repository contract with no declared methods, implemented by NetworkUserRepository.
 */
package com.aldato.repositories;

public interface UserRepository {
}
