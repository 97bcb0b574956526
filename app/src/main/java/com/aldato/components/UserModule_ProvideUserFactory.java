/*
 * Dagger factory that returns UserModule.provideUser() on every get(). A null result is rejected
 * with a NullPointerException, and the factory holds nothing but the module.
 */
package com.aldato.components;

import com.aldato.models.User;

import dagger.internal.Factory;

public final class UserModule_ProvideUserFactory implements Factory<User> {
  private final UserModule module;

  public UserModule_ProvideUserFactory(UserModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public User get() {
    User provided = module.provideUser();
    // provideUser is not marked nullable, so a null user stops injection here.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<User> create(UserModule module) {
    return new UserModule_ProvideUserFactory(module);
  }
}
