/*
 * Builds SsoViewModel objects from three stored providers. get resolves the auth repository, the
 * wrapper and the event factory in that order and passes them to newInstance, which calls the view
 * model constructor. Nothing is cached, so every get yields a separate view model.
 */
package com.lanvaria.ionicapp410897.ui.auth;

import com.lanvaria.ionicapp410897.AmplitudeWrapper;
import com.lanvaria.ionicapp410897.utils.CommonEventFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SsoViewModel_Factory implements Factory<SsoViewModel> {
  private final Provider<AuthRepo> authRepoProvider;

  private final Provider<AmplitudeWrapper> amplitudeWrapperProvider;

  private final Provider<CommonEventFactory> commonEventFactoryProvider;

  public SsoViewModel_Factory(Provider<AuthRepo> authRepoProvider,
      Provider<AmplitudeWrapper> amplitudeWrapperProvider,
      Provider<CommonEventFactory> commonEventFactoryProvider) {
    this.authRepoProvider = authRepoProvider;
    this.amplitudeWrapperProvider = amplitudeWrapperProvider;
    this.commonEventFactoryProvider = commonEventFactoryProvider;
  }

  // All three providers are resolved eagerly on each call. If one throws, no view model is
  // created.
  @Override
  public SsoViewModel get() {
    return newInstance(authRepoProvider.get(), amplitudeWrapperProvider.get(), commonEventFactoryProvider.get());
  }

  public static SsoViewModel_Factory create(Provider<AuthRepo> authRepoProvider,
      Provider<AmplitudeWrapper> amplitudeWrapperProvider,
      Provider<CommonEventFactory> commonEventFactoryProvider) {
    return new SsoViewModel_Factory(authRepoProvider, amplitudeWrapperProvider, commonEventFactoryProvider);
  }

  // Static construction path that takes already resolved dependencies. The argument order mirrors
  // the SsoViewModel constructor.
  public static SsoViewModel newInstance(AuthRepo authRepo, AmplitudeWrapper amplitudeWrapper,
      CommonEventFactory commonEventFactory) {
    return new SsoViewModel(authRepo, amplitudeWrapper, commonEventFactory);
  }
}
