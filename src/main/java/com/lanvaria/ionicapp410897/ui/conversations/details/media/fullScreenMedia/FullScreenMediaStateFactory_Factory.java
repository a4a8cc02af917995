/*
 * Builds FullScreenMediaStateFactory objects that need a DataDogWrapper. The provider is stored at
 * construction and queried only in get(), which passes its value to newInstance(). Every get()
 * therefore yields a new state factory, and create() is a static shortcut for the constructor.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.media.fullScreenMedia;

import com.lanvaria.ionicapp410897.DataDogWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FullScreenMediaStateFactory_Factory implements Factory<FullScreenMediaStateFactory> {
  private final Provider<DataDogWrapper> dataDogWrapperProvider;

  public FullScreenMediaStateFactory_Factory(Provider<DataDogWrapper> dataDogWrapperProvider) {
    this.dataDogWrapperProvider = dataDogWrapperProvider;
  }

  @Override
  public FullScreenMediaStateFactory get() {
    return newInstance(dataDogWrapperProvider.get());
  }

  public static FullScreenMediaStateFactory_Factory create(
      Provider<DataDogWrapper> dataDogWrapperProvider) {
    return new FullScreenMediaStateFactory_Factory(dataDogWrapperProvider);
  }

  public static FullScreenMediaStateFactory newInstance(DataDogWrapper dataDogWrapper) {
    return new FullScreenMediaStateFactory(dataDogWrapper);
  }
}
