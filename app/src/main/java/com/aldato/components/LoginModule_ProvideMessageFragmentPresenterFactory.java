/*
 * Generated Dagger factory for MessageFragmentPresenter. Each get() takes one value from each
 * provider and hands both to LoginModule.provideMessageFragmentPresenter.
 */
package com.aldato.components;

import com.aldato.presenters.MessageFragmentPresenter;
import com.aldato.utils.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginModule_ProvideMessageFragmentPresenterFactory
    implements Factory<MessageFragmentPresenter> {
  private final LoginModule module;

  private final Provider<LoginManager> managerProvider;

  /**
   * Supplies the Preferences argument, which the graph binds under the "secret" qualifier named on
   * the module method.
   */
  private final Provider<Preferences> preferencesProvider;

  public LoginModule_ProvideMessageFragmentPresenterFactory(
      LoginModule module,
      Provider<LoginManager> managerProvider,
      Provider<Preferences> preferencesProvider) {
    assert module != null;
    this.module = module;
    assert managerProvider != null;
    this.managerProvider = managerProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public MessageFragmentPresenter get() {
    // A new presenter is built for every get(). Any single shared instance comes from how the
    // component wraps this factory.
    MessageFragmentPresenter provided =
        module.provideMessageFragmentPresenter(managerProvider.get(), preferencesProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<MessageFragmentPresenter> create(
      LoginModule module,
      Provider<LoginManager> managerProvider,
      Provider<Preferences> preferencesProvider) {
    // Static creator equivalent to the constructor, typed as Factory<MessageFragmentPresenter>.
    return new LoginModule_ProvideMessageFragmentPresenterFactory(
        module, managerProvider, preferencesProvider);
  }
}
