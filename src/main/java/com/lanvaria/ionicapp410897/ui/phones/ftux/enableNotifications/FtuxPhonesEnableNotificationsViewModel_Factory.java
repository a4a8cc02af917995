/*
 * Dagger factory that builds a FtuxPhonesEnableNotificationsViewModel from two providers, an event
 * factory and a PhonesRepo. create wraps the providers once. Each get call then pulls a value from
 * both providers and passes them to newInstance, which calls the view model constructor.
 */
package com.lanvaria.ionicapp410897.ui.phones.ftux.enableNotifications;

import com.lanvaria.ionicapp410897.data.phones.PhonesRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FtuxPhonesEnableNotificationsViewModel_Factory implements Factory<FtuxPhonesEnableNotificationsViewModel> {
  private final Provider<PhonesFtuxEnableNotificationsEventFactory> eventFactoryProvider;

  private final Provider<PhonesRepo> phonesRepoProvider;

  public FtuxPhonesEnableNotificationsViewModel_Factory(
      Provider<PhonesFtuxEnableNotificationsEventFactory> eventFactoryProvider,
      Provider<PhonesRepo> phonesRepoProvider) {
    this.eventFactoryProvider = eventFactoryProvider;
    this.phonesRepoProvider = phonesRepoProvider;
  }

  @Override
  public FtuxPhonesEnableNotificationsViewModel get() {
    // Both providers are read on every call, in constructor-argument order. Whether the returned
    // objects are shared or new is decided by those providers, not by this factory.
    return newInstance(eventFactoryProvider.get(), phonesRepoProvider.get());
  }

  public static FtuxPhonesEnableNotificationsViewModel_Factory create(
      Provider<PhonesFtuxEnableNotificationsEventFactory> eventFactoryProvider,
      Provider<PhonesRepo> phonesRepoProvider) {
    return new FtuxPhonesEnableNotificationsViewModel_Factory(eventFactoryProvider, phonesRepoProvider);
  }

  public static FtuxPhonesEnableNotificationsViewModel newInstance(
      PhonesFtuxEnableNotificationsEventFactory eventFactory, PhonesRepo phonesRepo) {
    return new FtuxPhonesEnableNotificationsViewModel(eventFactory, phonesRepo);
  }
}
