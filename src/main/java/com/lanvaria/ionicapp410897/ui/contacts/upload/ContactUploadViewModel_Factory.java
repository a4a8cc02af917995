/*
 * Builds ContactUploadViewModel instances for Dagger from nine providers, one for each constructor
 * argument. create wraps the providers in a factory, and each get call pulls one value from every
 * provider and hands them to newInstance, which calls the constructor. The factory keeps no state
 * beyond the providers. Whether two view models share a repository or wrapper therefore depends on
 * how each provider is bound, not on this class.
 */
package com.lanvaria.ionicapp410897.ui.contacts.upload;

import com.lanvaria.ionicapp410897.AmplitudeWrapper;
import com.lanvaria.ionicapp410897.CurrentUserRepo;
import com.lanvaria.ionicapp410897.DataDogWrapper;
import com.lanvaria.ionicapp410897.LocationManager;
import com.lanvaria.ionicapp410897.data.LocationsRepo;
import com.lanvaria.ionicapp410897.data.contacts.ContactsRepo;
import com.lanvaria.ionicapp410897.data.contacts.DeviceContactsRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactUploadViewModel_Factory implements Factory<ContactUploadViewModel> {
  /**
   * Holding providers rather than values keeps resolution lazy, so nothing is fetched until get
   * runs. Each field feeds the constructor parameter in the same position.
   */
  private final Provider<DeviceContactsRepo> devicesContactsRepoProvider;

  private final Provider<ContactsRepo> contactsRepoProvider;

  private final Provider<LocationsRepo> locationsRepoProvider;

  private final Provider<CurrentUserRepo> currentUserRepoProvider;

  private final Provider<ContactsUploadEventFactory> eventFactoryProvider;

  private final Provider<ContactUploadViewStateFactory> stateFactoryProvider;

  private final Provider<DataDogWrapper> dataDogWrapperProvider;

  private final Provider<AmplitudeWrapper> amplitudeWrapperProvider;

  private final Provider<LocationManager> locationManagerProvider;

  public ContactUploadViewModel_Factory(
      Provider<DeviceContactsRepo> devicesContactsRepoProvider,
      Provider<ContactsRepo> contactsRepoProvider,
      Provider<LocationsRepo> locationsRepoProvider,
      Provider<CurrentUserRepo> currentUserRepoProvider,
      Provider<ContactsUploadEventFactory> eventFactoryProvider,
      Provider<ContactUploadViewStateFactory> stateFactoryProvider,
      Provider<DataDogWrapper> dataDogWrapperProvider,
      Provider<AmplitudeWrapper> amplitudeWrapperProvider,
      Provider<LocationManager> locationManagerProvider) {
    this.devicesContactsRepoProvider = devicesContactsRepoProvider;
    this.contactsRepoProvider = contactsRepoProvider;
    this.locationsRepoProvider = locationsRepoProvider;
    this.currentUserRepoProvider = currentUserRepoProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.stateFactoryProvider = stateFactoryProvider;
    this.dataDogWrapperProvider = dataDogWrapperProvider;
    this.amplitudeWrapperProvider = amplitudeWrapperProvider;
    this.locationManagerProvider = locationManagerProvider;
  }

  @Override
  public ContactUploadViewModel get() {
    // Each provider is called once per get, left to right in constructor order. All nine parameter
    // types differ, so a misplaced argument would not compile. If any provider throws, the
    // exception propagates and no view model is created.
    return newInstance(devicesContactsRepoProvider.get(), contactsRepoProvider.get(), locationsRepoProvider.get(), currentUserRepoProvider.get(), eventFactoryProvider.get(), stateFactoryProvider.get(), dataDogWrapperProvider.get(), amplitudeWrapperProvider.get(), locationManagerProvider.get());
  }

  /**
   * Static entry point for wiring the graph; it performs no checks. A null provider surfaces as a
   * NullPointerException only when get first dereferences it.
   */
  public static ContactUploadViewModel_Factory create(
      Provider<DeviceContactsRepo> devicesContactsRepoProvider,
      Provider<ContactsRepo> contactsRepoProvider,
      Provider<LocationsRepo> locationsRepoProvider,
      Provider<CurrentUserRepo> currentUserRepoProvider,
      Provider<ContactsUploadEventFactory> eventFactoryProvider,
      Provider<ContactUploadViewStateFactory> stateFactoryProvider,
      Provider<DataDogWrapper> dataDogWrapperProvider,
      Provider<AmplitudeWrapper> amplitudeWrapperProvider,
      Provider<LocationManager> locationManagerProvider) {
    return new ContactUploadViewModel_Factory(devicesContactsRepoProvider, contactsRepoProvider, locationsRepoProvider, currentUserRepoProvider, eventFactoryProvider, stateFactoryProvider, dataDogWrapperProvider, amplitudeWrapperProvider, locationManagerProvider);
  }

  /**
   * Lets a caller that already holds the nine dependencies build a view model without providers.
   * It is the single place that calls the constructor, so a change to the constructor's parameters
   * must be mirrored here and in get.
   */
  public static ContactUploadViewModel newInstance(DeviceContactsRepo devicesContactsRepo,
      ContactsRepo contactsRepo, LocationsRepo locationsRepo, CurrentUserRepo currentUserRepo,
      ContactsUploadEventFactory eventFactory, ContactUploadViewStateFactory stateFactory,
      DataDogWrapper dataDogWrapper, AmplitudeWrapper amplitudeWrapper,
      LocationManager locationManager) {
    return new ContactUploadViewModel(devicesContactsRepo, contactsRepo, locationsRepo, currentUserRepo, eventFactory, stateFactory, dataDogWrapper, amplitudeWrapper, locationManager);
  }
}
