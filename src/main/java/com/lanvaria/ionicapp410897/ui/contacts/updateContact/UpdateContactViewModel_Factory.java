/*
 * Builds UpdateContactViewModel objects from six providers stored at construction. Each get call
 * pulls one value from every provider and hands them to newInstance. newInstance passes them to
 * the view model constructor in the same order: state factory, wrapper, contacts repository, event
 * factory, resources and contact validator. create is the static way to make the factory from
 * providers, and newInstance serves callers that already hold all six values.
 */
package com.lanvaria.ionicapp410897.ui.contacts.updateContact;

import com.lanvaria.ionicapp410897.DataDogWrapper;
import com.lanvaria.ionicapp410897.ResourcesProvider;
import com.lanvaria.ionicapp410897.data.contacts.ContactsRepo;
import com.lanvaria.ionicapp410897.ui.contacts.formValidation.ContactValidator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateContactViewModel_Factory implements Factory<UpdateContactViewModel> {
  private final Provider<UpdateContactStateFactory> stateFactoryProvider;

  private final Provider<DataDogWrapper> dataDogWrapperProvider;

  private final Provider<ContactsRepo> contactsRepoProvider;

  private final Provider<UpdateContactEventFactory> eventFactoryProvider;

  /**
   * This field breaks the pattern of ending in Provider after the type name, but it still holds a
   * Provider of ResourcesProvider.
   */
  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<ContactValidator> contactValidatorProvider;

  public UpdateContactViewModel_Factory(Provider<UpdateContactStateFactory> stateFactoryProvider,
      Provider<DataDogWrapper> dataDogWrapperProvider,
      Provider<ContactsRepo> contactsRepoProvider,
      Provider<UpdateContactEventFactory> eventFactoryProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<ContactValidator> contactValidatorProvider) {
    this.stateFactoryProvider = stateFactoryProvider;
    this.dataDogWrapperProvider = dataDogWrapperProvider;
    this.contactsRepoProvider = contactsRepoProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.contactValidatorProvider = contactValidatorProvider;
  }

  @Override
  public UpdateContactViewModel get() {
    // The providers are called left to right on every request, so no view model is cached here. If
    // any provider throws, construction stops before the constructor runs.
    return newInstance(stateFactoryProvider.get(), dataDogWrapperProvider.get(), contactsRepoProvider.get(), eventFactoryProvider.get(), resourcesProvider.get(), contactValidatorProvider.get());
  }

  public static UpdateContactViewModel_Factory create(
      Provider<UpdateContactStateFactory> stateFactoryProvider,
      Provider<DataDogWrapper> dataDogWrapperProvider,
      Provider<ContactsRepo> contactsRepoProvider,
      Provider<UpdateContactEventFactory> eventFactoryProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<ContactValidator> contactValidatorProvider) {
    return new UpdateContactViewModel_Factory(stateFactoryProvider, dataDogWrapperProvider, contactsRepoProvider, eventFactoryProvider, resourcesProvider, contactValidatorProvider);
  }

  /**
   * The parameter order mirrors the view model constructor. Because all six types differ, a
   * reordering would fail to compile rather than wire the wrong object.
   */
  public static UpdateContactViewModel newInstance(UpdateContactStateFactory stateFactory,
      DataDogWrapper dataDogWrapper, ContactsRepo contactsRepo,
      UpdateContactEventFactory eventFactory, ResourcesProvider resourcesProvider,
      ContactValidator contactValidator) {
    return new UpdateContactViewModel(stateFactory, dataDogWrapper, contactsRepo, eventFactory, resourcesProvider, contactValidator);
  }
}
