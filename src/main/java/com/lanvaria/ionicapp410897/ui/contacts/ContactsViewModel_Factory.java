/*
 * Builds ContactsViewModel objects from six providers plus an isShowingAll flag given at call
 * time. It does not implement Dagger's Factory, because get needs that argument;
 * ContactsViewModel_AssistedFactory_Impl wraps it and exposes the flag through the AssistedFactory
 * interface. Each get call resolves all six providers anew, so every view model it returns is a
 * new object, while sharing of the dependencies depends on the providers' own scopes.
 */
package com.lanvaria.ionicapp410897.ui.contacts;

import com.lanvaria.ionicapp410897.AmplitudeWrapper;
import com.lanvaria.ionicapp410897.LocationManager;
import com.lanvaria.ionicapp410897.common.MainActivityCallWarningBannerModel;
import com.lanvaria.ionicapp410897.data.contacts.ContactsRepo;

import javax.inject.Provider;

public final class ContactsViewModel_Factory {
  private final Provider<ContactsEventFactory> eventFactoryProvider;

  private final Provider<ContactFragmentViewStateFactory> viewStateFactoryProvider;

  private final Provider<ContactsRepo> contactsRepoProvider;

  private final Provider<AmplitudeWrapper> amplitudeWrapperProvider;

  private final Provider<LocationManager> locationManagerProvider;

  /**
   * The provider of the banner model, which is passed as the last constructor argument.
   */
  private final Provider<MainActivityCallWarningBannerModel> mainActivityCallWarningBannerModelProvider;

  /**
   * Only stores the providers; nothing is resolved until get runs, so a failing provider surfaces
   * at get time, not here.
   */
  public ContactsViewModel_Factory(Provider<ContactsEventFactory> eventFactoryProvider,
      Provider<ContactFragmentViewStateFactory> viewStateFactoryProvider,
      Provider<ContactsRepo> contactsRepoProvider,
      Provider<AmplitudeWrapper> amplitudeWrapperProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<MainActivityCallWarningBannerModel> mainActivityCallWarningBannerModelProvider) {
    this.eventFactoryProvider = eventFactoryProvider;
    this.viewStateFactoryProvider = viewStateFactoryProvider;
    this.contactsRepoProvider = contactsRepoProvider;
    this.amplitudeWrapperProvider = amplitudeWrapperProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.mainActivityCallWarningBannerModelProvider = mainActivityCallWarningBannerModelProvider;
  }

  /**
   * The flag fills the fifth constructor slot, between the fourth and fifth providers' values.
   * get(true) becomes newInstance(eventFactory, viewStateFactory, contactsRepo, the fourth
   * provider's value, true, locationManager, the banner model). Providers are called left to
   * right, and if one throws, no view model is built.
   */
  public ContactsViewModel get(boolean isShowingAll) {
    return newInstance(eventFactoryProvider.get(), viewStateFactoryProvider.get(), contactsRepoProvider.get(), amplitudeWrapperProvider.get(), isShowingAll, locationManagerProvider.get(), mainActivityCallWarningBannerModelProvider.get());
  }

  /**
   * Takes the providers in constructor order; the flag is left out because it is only known per
   * call.
   */
  public static ContactsViewModel_Factory create(
      Provider<ContactsEventFactory> eventFactoryProvider,
      Provider<ContactFragmentViewStateFactory> viewStateFactoryProvider,
      Provider<ContactsRepo> contactsRepoProvider,
      Provider<AmplitudeWrapper> amplitudeWrapperProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<MainActivityCallWarningBannerModel> mainActivityCallWarningBannerModelProvider) {
    return new ContactsViewModel_Factory(eventFactoryProvider, viewStateFactoryProvider, contactsRepoProvider, amplitudeWrapperProvider, locationManagerProvider, mainActivityCallWarningBannerModelProvider);
  }

  /**
   * The arguments pass straight through to the ContactsViewModel constructor in this order.
   * isShowingAll is the only boolean, so the compiler catches a misplaced provider value of
   * another type but gives no such check for the flag's position.
   */
  public static ContactsViewModel newInstance(ContactsEventFactory eventFactory,
      ContactFragmentViewStateFactory viewStateFactory, ContactsRepo contactsRepo,
      AmplitudeWrapper amplitudeWrapper, boolean isShowingAll, LocationManager locationManager,
      MainActivityCallWarningBannerModel mainActivityCallWarningBannerModel) {
    return new ContactsViewModel(eventFactory, viewStateFactory, contactsRepo, amplitudeWrapper, isShowingAll, locationManager, mainActivityCallWarningBannerModel);
  }
}
