/*
 * Supplies IncomingCallModelFactory objects to Dagger, each built around a ResourcesProvider. get
 * reads the provider captured at construction and hands the value to newInstance, which calls the
 * constructor. create is a static route to this class's constructor.
 */
package com.lanvaria.ionicapp410897.ui.phones.incomingCall;

import com.lanvaria.ionicapp410897.ResourcesProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IncomingCallModelFactory_Factory implements Factory<IncomingCallModelFactory> {
  private final Provider<ResourcesProvider> resourcesProvider;

  public IncomingCallModelFactory_Factory(Provider<ResourcesProvider> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public IncomingCallModelFactory get() {
    // Reading the provider per call means a new model factory on every get, while whether the
    // ResourcesProvider is shared depends on its binding.
    return newInstance(resourcesProvider.get());
  }

  public static IncomingCallModelFactory_Factory create(
      Provider<ResourcesProvider> resourcesProvider) {
    return new IncomingCallModelFactory_Factory(resourcesProvider);
  }

  public static IncomingCallModelFactory newInstance(ResourcesProvider resourcesProvider) {
    return new IncomingCallModelFactory(resourcesProvider);
  }
}
