/*
 * Builds NewContactViewModel objects from twelve providers covering contacts, the current user,
 * event and state factories, resources, two wrappers, payments, location and validation. The
 * constructor stores the providers, and only get resolves them, calling each one in declaration
 * order and passing the twelve results to newInstance. Every get call therefore yields a new view
 * model, while whether the dependencies are shared depends on each provider's own scope.
 */
package com.lanvaria.ionicapp410897.ui.contacts;

import com.lanvaria.ionicapp410897.AmplitudeWrapper;
import com.lanvaria.ionicapp410897.CurrentUserRepo;
import com.lanvaria.ionicapp410897.DataDogWrapper;
import com.lanvaria.ionicapp410897.LocationManager;
import com.lanvaria.ionicapp410897.ResourcesProvider;
import com.lanvaria.ionicapp410897.data.LocationsRepo;
import com.lanvaria.ionicapp410897.data.contacts.ContactsRepo;
import com.lanvaria.ionicapp410897.ui.contacts.formValidation.ContactValidator;
import com.lanvaria.ionicapp410897.ui.payments.PaymentRepo;
import com.lanvaria.ionicapp410897.utils.PhoneAndEmailValidator;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory with a no-argument get, because every constructor argument comes
 * from a provider and none is supplied by the caller.
 */
public final class NewContactViewModel_Factory implements Factory<NewContactViewModel> {
  private final Provider<ContactsRepo> contactsRepoProvider;

  private final Provider<CurrentUserRepo> currentUserRepoProvider;

  private final Provider<NewContactEventFactory> eventFactoryProvider;

  /**
   * The name matches the dependency type: this field is a Provider of ResourcesProvider, so
   * calling get() on it returns a ResourcesProvider object rather than resources themselves.
   */
  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<NewContactFragmentStateFactory> stateFactoryProvider;

  private final Provider<AmplitudeWrapper> amplitudeWrapperProvider;

  private final Provider<PaymentRepo> paymentRepoProvider;

  private final Provider<DataDogWrapper> dataDogWrapperProvider;

  private final Provider<LocationManager> locationManagerProvider;

  private final Provider<LocationsRepo> locationsRepoProvider;

  /**
   * The two validators have distinct types, so each can only reach its own constructor slot; they
   * are resolved one after the other, as the last two arguments.
   */
  private final Provider<PhoneAndEmailValidator> phoneAndEmailValidatorProvider;

  private final Provider<ContactValidator> contactValidatorProvider;

  /**
   * Only stores the twelve providers; no dependency is resolved here, so a provider that fails
   * only surfaces when get runs.
   */
  public NewContactViewModel_Factory(Provider<ContactsRepo> contactsRepoProvider,
      Provider<CurrentUserRepo> currentUserRepoProvider,
      Provider<NewContactEventFactory> eventFactoryProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<NewContactFragmentStateFactory> stateFactoryProvider,
      Provider<AmplitudeWrapper> amplitudeWrapperProvider,
      Provider<PaymentRepo> paymentRepoProvider, Provider<DataDogWrapper> dataDogWrapperProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<LocationsRepo> locationsRepoProvider,
      Provider<PhoneAndEmailValidator> phoneAndEmailValidatorProvider,
      Provider<ContactValidator> contactValidatorProvider) {
    this.contactsRepoProvider = contactsRepoProvider;
    this.currentUserRepoProvider = currentUserRepoProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.stateFactoryProvider = stateFactoryProvider;
    this.amplitudeWrapperProvider = amplitudeWrapperProvider;
    this.paymentRepoProvider = paymentRepoProvider;
    this.dataDogWrapperProvider = dataDogWrapperProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.locationsRepoProvider = locationsRepoProvider;
    this.phoneAndEmailValidatorProvider = phoneAndEmailValidatorProvider;
    this.contactValidatorProvider = contactValidatorProvider;
  }

  @Override
  public NewContactViewModel get() {
    // Providers are called left to right; if one throws, no view model is built and the values
    // already obtained are dropped. The order of the values must match the parameter list of
    // newInstance.
    return newInstance(contactsRepoProvider.get(), currentUserRepoProvider.get(), eventFactoryProvider.get(), resourcesProvider.get(), stateFactoryProvider.get(), amplitudeWrapperProvider.get(), paymentRepoProvider.get(), dataDogWrapperProvider.get(), locationManagerProvider.get(), locationsRepoProvider.get(), phoneAndEmailValidatorProvider.get(), contactValidatorProvider.get());
  }

  /**
   * Static equivalent of the constructor, with the same twelve parameters in the same order.
   */
  public static NewContactViewModel_Factory create(Provider<ContactsRepo> contactsRepoProvider,
      Provider<CurrentUserRepo> currentUserRepoProvider,
      Provider<NewContactEventFactory> eventFactoryProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<NewContactFragmentStateFactory> stateFactoryProvider,
      Provider<AmplitudeWrapper> amplitudeWrapperProvider,
      Provider<PaymentRepo> paymentRepoProvider, Provider<DataDogWrapper> dataDogWrapperProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<LocationsRepo> locationsRepoProvider,
      Provider<PhoneAndEmailValidator> phoneAndEmailValidatorProvider,
      Provider<ContactValidator> contactValidatorProvider) {
    return new NewContactViewModel_Factory(contactsRepoProvider, currentUserRepoProvider, eventFactoryProvider, resourcesProvider, stateFactoryProvider, amplitudeWrapperProvider, paymentRepoProvider, dataDogWrapperProvider, locationManagerProvider, locationsRepoProvider, phoneAndEmailValidatorProvider, contactValidatorProvider);
  }

  /**
   * Lets callers build the view model from values they already hold, without any provider; the
   * arguments pass straight through to the NewContactViewModel constructor in the same order.
   */
  public static NewContactViewModel newInstance(ContactsRepo contactsRepo,
      CurrentUserRepo currentUserRepo, NewContactEventFactory eventFactory,
      ResourcesProvider resourcesProvider, NewContactFragmentStateFactory stateFactory,
      AmplitudeWrapper amplitudeWrapper, PaymentRepo paymentRepo,
      DataDogWrapper dataDogWrapper, LocationManager locationManager,
      LocationsRepo locationsRepo, PhoneAndEmailValidator phoneAndEmailValidator,
      ContactValidator contactValidator) {
    return new NewContactViewModel(contactsRepo, currentUserRepo, eventFactory, resourcesProvider, stateFactory, amplitudeWrapper, paymentRepo, dataDogWrapper, locationManager, locationsRepo, phoneAndEmailValidator, contactValidator);
  }
}
