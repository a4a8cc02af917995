/*
 * Builds PhonesFreemiumSetupViewModel for Dagger from five providers captured at construction.
 * Each get() asks every provider for a value in constructor-argument order and passes the results
 * to newInstance(), which calls the view model constructor directly. create() wraps the same five
 * providers in a new factory. newInstance() can also be called on its own when the dependencies
 * are already at hand.
 */
package com.lanvaria.ionicapp410897.ui.phones.freemium.setup;

import com.lanvaria.ionicapp410897.DataDogWrapper;
import com.lanvaria.ionicapp410897.ResourcesProvider;
import com.lanvaria.ionicapp410897.data.phones.PhonesRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PhonesFreemiumSetupViewModel_Factory implements Factory<PhonesFreemiumSetupViewModel> {
  // Providers are stored instead of values so each dependency is resolved only when get() runs.
  // This lets each binding decide whether its instance is shared or fresh.
  private final Provider<PhonesFreemiumSetupViewStateFactory> stateFactoryProvider;

  private final Provider<PhonesFreemiumSetupEventFactory> eventFactoryProvider;

  private final Provider<PhonesRepo> phonesRepoProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<DataDogWrapper> dataDogWrapperProvider;

  public PhonesFreemiumSetupViewModel_Factory(
      Provider<PhonesFreemiumSetupViewStateFactory> stateFactoryProvider,
      Provider<PhonesFreemiumSetupEventFactory> eventFactoryProvider,
      Provider<PhonesRepo> phonesRepoProvider, Provider<ResourcesProvider> resourcesProvider,
      Provider<DataDogWrapper> dataDogWrapperProvider) {
    this.stateFactoryProvider = stateFactoryProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.phonesRepoProvider = phonesRepoProvider;
    this.resourcesProvider = resourcesProvider;
    this.dataDogWrapperProvider = dataDogWrapperProvider;
  }

  @Override
  public PhonesFreemiumSetupViewModel get() {
    // Every call makes a new view model. Whether its five dependencies are shared is decided by
    // how each provider was bound, not by this factory.
    return newInstance(stateFactoryProvider.get(), eventFactoryProvider.get(), phonesRepoProvider.get(), resourcesProvider.get(), dataDogWrapperProvider.get());
  }

  public static PhonesFreemiumSetupViewModel_Factory create(
      Provider<PhonesFreemiumSetupViewStateFactory> stateFactoryProvider,
      Provider<PhonesFreemiumSetupEventFactory> eventFactoryProvider,
      Provider<PhonesRepo> phonesRepoProvider, Provider<ResourcesProvider> resourcesProvider,
      Provider<DataDogWrapper> dataDogWrapperProvider) {
    // Unlike the no-argument factories here, this result is not cached, because each call carries
    // its own providers.
    return new PhonesFreemiumSetupViewModel_Factory(stateFactoryProvider, eventFactoryProvider, phonesRepoProvider, resourcesProvider, dataDogWrapperProvider);
  }

  public static PhonesFreemiumSetupViewModel newInstance(PhonesFreemiumSetupViewStateFactory stateFactory,
      PhonesFreemiumSetupEventFactory eventFactory, PhonesRepo phonesRepo,
      ResourcesProvider resourcesProvider, DataDogWrapper dataDogWrapper) {
    return new PhonesFreemiumSetupViewModel(stateFactory, eventFactory, phonesRepo, resourcesProvider, dataDogWrapper);
  }
}
