/*
 * Constructs EnterPhoneOrEmailViewModel objects from five providers that are captured once. Each
 * get() resolves all five in constructor order and passes them to newInstance, which calls the
 * view model constructor. Nothing is cached here. Every get() creates a new view model, which
 * shares whatever instances the providers happen to return.
 */
package com.lanvaria.ionicapp410897.ui.auth;

import com.lanvaria.ionicapp410897.AmplitudeWrapper;
import com.lanvaria.ionicapp410897.DataDogWrapper;
import com.lanvaria.ionicapp410897.ResourcesProvider;
import com.lanvaria.ionicapp410897.utils.CommonEventFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EnterPhoneOrEmailViewModel_Factory implements Factory<EnterPhoneOrEmailViewModel> {
  private final Provider<AuthRepo> authRepoProvider;

  private final Provider<DataDogWrapper> dataDogWrapperProvider;

  private final Provider<AmplitudeWrapper> amplitudeWrapperProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<CommonEventFactory> eventFactoryProvider;

  public EnterPhoneOrEmailViewModel_Factory(Provider<AuthRepo> authRepoProvider,
      Provider<DataDogWrapper> dataDogWrapperProvider,
      Provider<AmplitudeWrapper> amplitudeWrapperProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<CommonEventFactory> eventFactoryProvider) {
    this.authRepoProvider = authRepoProvider;
    this.dataDogWrapperProvider = dataDogWrapperProvider;
    this.amplitudeWrapperProvider = amplitudeWrapperProvider;
    this.resourcesProvider = resourcesProvider;
    this.eventFactoryProvider = eventFactoryProvider;
  }

  // All five dependencies are resolved eagerly, with none deferred. A failure in any provider
  // therefore shows up when the view model is requested, not later when it is used.
  @Override
  public EnterPhoneOrEmailViewModel get() {
    return newInstance(authRepoProvider.get(), dataDogWrapperProvider.get(), amplitudeWrapperProvider.get(), resourcesProvider.get(), eventFactoryProvider.get());
  }

  public static EnterPhoneOrEmailViewModel_Factory create(Provider<AuthRepo> authRepoProvider,
      Provider<DataDogWrapper> dataDogWrapperProvider,
      Provider<AmplitudeWrapper> amplitudeWrapperProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<CommonEventFactory> eventFactoryProvider) {
    return new EnterPhoneOrEmailViewModel_Factory(authRepoProvider, dataDogWrapperProvider, amplitudeWrapperProvider, resourcesProvider, eventFactoryProvider);
  }

  // Static construction path for callers that already hold all five dependencies. The argument
  // order matches the view model constructor.
  public static EnterPhoneOrEmailViewModel newInstance(AuthRepo authRepo,
      DataDogWrapper dataDogWrapper, AmplitudeWrapper amplitudeWrapper,
      ResourcesProvider resourcesProvider, CommonEventFactory eventFactory) {
    return new EnterPhoneOrEmailViewModel(authRepo, dataDogWrapper, amplitudeWrapper, resourcesProvider, eventFactory);
  }
}
