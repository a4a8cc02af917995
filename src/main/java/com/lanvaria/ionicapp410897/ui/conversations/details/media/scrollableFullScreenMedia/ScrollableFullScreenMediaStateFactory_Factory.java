/*
 * Supplies ScrollableFullScreenMediaStateFactory to Dagger. The constructor and create only store
 * a DataDogWrapper provider. Each get call pulls a DataDogWrapper from that provider and passes it
 * to newInstance, which calls the constructor.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.media.scrollableFullScreenMedia;

import com.lanvaria.ionicapp410897.DataDogWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScrollableFullScreenMediaStateFactory_Factory implements Factory<ScrollableFullScreenMediaStateFactory> {
  private final Provider<DataDogWrapper> dataDogWrapperProvider;

  public ScrollableFullScreenMediaStateFactory_Factory(
      Provider<DataDogWrapper> dataDogWrapperProvider) {
    this.dataDogWrapperProvider = dataDogWrapperProvider;
  }

  @Override
  public ScrollableFullScreenMediaStateFactory get() {
    // The dependency is resolved at each call, not when the factory is built, and nothing is
    // cached here, so each call yields a new state factory.
    return newInstance(dataDogWrapperProvider.get());
  }

  public static ScrollableFullScreenMediaStateFactory_Factory create(
      Provider<DataDogWrapper> dataDogWrapperProvider) {
    return new ScrollableFullScreenMediaStateFactory_Factory(dataDogWrapperProvider);
  }

  public static ScrollableFullScreenMediaStateFactory newInstance(DataDogWrapper dataDogWrapper) {
    return new ScrollableFullScreenMediaStateFactory(dataDogWrapper);
  }
}
