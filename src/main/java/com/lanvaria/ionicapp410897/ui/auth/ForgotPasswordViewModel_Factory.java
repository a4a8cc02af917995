/*
 * Builds ForgotPasswordViewModel objects from four stored providers. get resolves the auth
 * repository, the two wrappers and the resources provider, in that order, and passes them to
 * newInstance, which calls the constructor directly. The factory holds no state beyond the
 * providers, so each call creates a new view model.
 */
package com.lanvaria.ionicapp410897.ui.auth;

import com.lanvaria.ionicapp410897.AmplitudeWrapper;
import com.lanvaria.ionicapp410897.DataDogWrapper;
import com.lanvaria.ionicapp410897.ResourcesProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ForgotPasswordViewModel_Factory implements Factory<ForgotPasswordViewModel> {
  private final Provider<AuthRepo> authRepoProvider;

  private final Provider<DataDogWrapper> dataDogWrapperProvider;

  private final Provider<AmplitudeWrapper> amplitudeWrapperProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  public ForgotPasswordViewModel_Factory(Provider<AuthRepo> authRepoProvider,
      Provider<DataDogWrapper> dataDogWrapperProvider,
      Provider<AmplitudeWrapper> amplitudeWrapperProvider,
      Provider<ResourcesProvider> resourcesProvider) {
    this.authRepoProvider = authRepoProvider;
    this.dataDogWrapperProvider = dataDogWrapperProvider;
    this.amplitudeWrapperProvider = amplitudeWrapperProvider;
    this.resourcesProvider = resourcesProvider;
  }

  // Each provider is asked for a value on every call. A provider that throws stops construction
  // before any view model exists.
  @Override
  public ForgotPasswordViewModel get() {
    return newInstance(authRepoProvider.get(), dataDogWrapperProvider.get(), amplitudeWrapperProvider.get(), resourcesProvider.get());
  }

  public static ForgotPasswordViewModel_Factory create(Provider<AuthRepo> authRepoProvider,
      Provider<DataDogWrapper> dataDogWrapperProvider,
      Provider<AmplitudeWrapper> amplitudeWrapperProvider,
      Provider<ResourcesProvider> resourcesProvider) {
    return new ForgotPasswordViewModel_Factory(authRepoProvider, dataDogWrapperProvider, amplitudeWrapperProvider, resourcesProvider);
  }

  // Static path that skips the providers, for callers that already hold all four dependencies in
  // constructor order.
  public static ForgotPasswordViewModel newInstance(AuthRepo authRepo, DataDogWrapper dataDogWrapper,
      AmplitudeWrapper amplitudeWrapper, ResourcesProvider resourcesProvider) {
    return new ForgotPasswordViewModel(authRepo, dataDogWrapper, amplitudeWrapper, resourcesProvider);
  }
}
