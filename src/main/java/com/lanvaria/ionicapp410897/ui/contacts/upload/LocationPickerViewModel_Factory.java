/*
 * Builds LocationPickerViewModel instances for Dagger from seven providers, one per constructor
 * argument. get resolves each provider once, in constructor order, and passes the results to
 * newInstance, which calls the constructor; create simply wraps the providers. No state is kept
 * beyond the providers themselves.
 */
package com.lanvaria.ionicapp410897.ui.contacts.upload;

import com.lanvaria.ionicapp410897.AmplitudeWrapper;
import com.lanvaria.ionicapp410897.CurrentUserRepo;
import com.lanvaria.ionicapp410897.DataDogWrapper;
import com.lanvaria.ionicapp410897.data.LocationsRepo;
import com.lanvaria.ionicapp410897.data.contacts.ContactsRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationPickerViewModel_Factory implements Factory<LocationPickerViewModel> {
  /**
   * Providers are stored unresolved, so no dependency is fetched until get runs. Each field feeds
   * the constructor parameter in the same position.
   */
  private final Provider<LocationsRepo> locationsRepoProvider;

  private final Provider<ContactsRepo> contactsRepoProvider;

  private final Provider<CurrentUserRepo> currentUserRepoProvider;

  private final Provider<LocationPickerViewStateFactory> viewStateFactoryProvider;

  private final Provider<LocationPickerEventFactory> eventFactoryProvider;

  private final Provider<DataDogWrapper> dataDogWrapperProvider;

  private final Provider<AmplitudeWrapper> amplitudeWrapperProvider;

  public LocationPickerViewModel_Factory(Provider<LocationsRepo> locationsRepoProvider,
      Provider<ContactsRepo> contactsRepoProvider,
      Provider<CurrentUserRepo> currentUserRepoProvider,
      Provider<LocationPickerViewStateFactory> viewStateFactoryProvider,
      Provider<LocationPickerEventFactory> eventFactoryProvider,
      Provider<DataDogWrapper> dataDogWrapperProvider,
      Provider<AmplitudeWrapper> amplitudeWrapperProvider) {
    this.locationsRepoProvider = locationsRepoProvider;
    this.contactsRepoProvider = contactsRepoProvider;
    this.currentUserRepoProvider = currentUserRepoProvider;
    this.viewStateFactoryProvider = viewStateFactoryProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.dataDogWrapperProvider = dataDogWrapperProvider;
    this.amplitudeWrapperProvider = amplitudeWrapperProvider;
  }

  @Override
  public LocationPickerViewModel get() {
    // Every get makes a fresh call to each provider. Whether the view model receives shared or new
    // dependencies depends on their bindings. If any provider throws, the exception propagates and
    // no view model is created.
    return newInstance(locationsRepoProvider.get(), contactsRepoProvider.get(), currentUserRepoProvider.get(), viewStateFactoryProvider.get(), eventFactoryProvider.get(), dataDogWrapperProvider.get(), amplitudeWrapperProvider.get());
  }

  /**
   * Performs no null checks. A null provider surfaces as a NullPointerException only when get
   * first dereferences it.
   */
  public static LocationPickerViewModel_Factory create(
      Provider<LocationsRepo> locationsRepoProvider, Provider<ContactsRepo> contactsRepoProvider,
      Provider<CurrentUserRepo> currentUserRepoProvider,
      Provider<LocationPickerViewStateFactory> viewStateFactoryProvider,
      Provider<LocationPickerEventFactory> eventFactoryProvider,
      Provider<DataDogWrapper> dataDogWrapperProvider,
      Provider<AmplitudeWrapper> amplitudeWrapperProvider) {
    return new LocationPickerViewModel_Factory(locationsRepoProvider, contactsRepoProvider, currentUserRepoProvider, viewStateFactoryProvider, eventFactoryProvider, dataDogWrapperProvider, amplitudeWrapperProvider);
  }

  /**
   * The only place that calls the constructor, so its parameter list must match the constructor
   * and the order used in get.
   */
  public static LocationPickerViewModel newInstance(LocationsRepo locationsRepo,
      ContactsRepo contactsRepo, CurrentUserRepo currentUserRepo,
      LocationPickerViewStateFactory viewStateFactory, LocationPickerEventFactory eventFactory,
      DataDogWrapper dataDogWrapper, AmplitudeWrapper amplitudeWrapper) {
    return new LocationPickerViewModel(locationsRepo, contactsRepo, currentUserRepo, viewStateFactory, eventFactory, dataDogWrapper, amplitudeWrapper);
  }
}
