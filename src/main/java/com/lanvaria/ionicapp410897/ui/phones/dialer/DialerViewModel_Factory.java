/*
 * Builds DialerViewModel objects for Dagger from seven providers: the dialer event and view-state
 * factories, the contacts and phones repositories, the freemium-limit use case, and the Amplitude
 * and DataDog wrappers. The providers are stored once at construction. Each get call then reads
 * every provider and forwards the seven values, in a fixed order, to newInstance, which invokes
 * the DialerViewModel constructor. create is a static alternative to the constructor, and
 * newInstance lets a caller that already holds the dependencies skip the providers entirely.
 */
package com.lanvaria.ionicapp410897.ui.phones.dialer;

import com.lanvaria.ionicapp410897.AmplitudeWrapper;
import com.lanvaria.ionicapp410897.DataDogWrapper;
import com.lanvaria.ionicapp410897.data.contacts.ContactsRepo;
import com.lanvaria.ionicapp410897.data.phones.PhonesRepo;
import com.lanvaria.ionicapp410897.domain.phones.ShouldShowFreemiumLimitHitUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DialerViewModel_Factory implements Factory<DialerViewModel> {
  private final Provider<DialerFragmentEventFactory> eventFactoryProvider;

  private final Provider<DialerViewStateFactory> viewStateFactoryProvider;

  private final Provider<ContactsRepo> contactsRepoProvider;

  private final Provider<PhonesRepo> phonesRepoProvider;

  private final Provider<ShouldShowFreemiumLimitHitUseCase> shouldShowFreemiumLimitHitProvider;

  private final Provider<AmplitudeWrapper> amplitudeWrapperProvider;

  private final Provider<DataDogWrapper> dataDogWrapperProvider;

  /**
   * Only keeps the providers; no provider is called until get runs, so dependencies are resolved
   * separately for each view model built.
   */
  public DialerViewModel_Factory(Provider<DialerFragmentEventFactory> eventFactoryProvider,
      Provider<DialerViewStateFactory> viewStateFactoryProvider,
      Provider<ContactsRepo> contactsRepoProvider, Provider<PhonesRepo> phonesRepoProvider,
      Provider<ShouldShowFreemiumLimitHitUseCase> shouldShowFreemiumLimitHitProvider,
      Provider<AmplitudeWrapper> amplitudeWrapperProvider,
      Provider<DataDogWrapper> dataDogWrapperProvider) {
    this.eventFactoryProvider = eventFactoryProvider;
    this.viewStateFactoryProvider = viewStateFactoryProvider;
    this.contactsRepoProvider = contactsRepoProvider;
    this.phonesRepoProvider = phonesRepoProvider;
    this.shouldShowFreemiumLimitHitProvider = shouldShowFreemiumLimitHitProvider;
    this.amplitudeWrapperProvider = amplitudeWrapperProvider;
    this.dataDogWrapperProvider = dataDogWrapperProvider;
  }

  @Override
  public DialerViewModel get() {
    // All seven providers are read on every call and a fresh DialerViewModel is returned; this
    // factory caches nothing. The argument order must match newInstance's parameter list. Because
    // all seven parameter types are distinct, a swapped pair fails to compile rather than silently
    // passing the wrong object.
    return newInstance(eventFactoryProvider.get(), viewStateFactoryProvider.get(), contactsRepoProvider.get(), phonesRepoProvider.get(), shouldShowFreemiumLimitHitProvider.get(), amplitudeWrapperProvider.get(), dataDogWrapperProvider.get());
  }

  /**
   * Same effect as the constructor, offered as a static method so callers need no direct new
   * expression.
   */
  public static DialerViewModel_Factory create(
      Provider<DialerFragmentEventFactory> eventFactoryProvider,
      Provider<DialerViewStateFactory> viewStateFactoryProvider,
      Provider<ContactsRepo> contactsRepoProvider, Provider<PhonesRepo> phonesRepoProvider,
      Provider<ShouldShowFreemiumLimitHitUseCase> shouldShowFreemiumLimitHitProvider,
      Provider<AmplitudeWrapper> amplitudeWrapperProvider,
      Provider<DataDogWrapper> dataDogWrapperProvider) {
    return new DialerViewModel_Factory(eventFactoryProvider, viewStateFactoryProvider, contactsRepoProvider, phonesRepoProvider, shouldShowFreemiumLimitHitProvider, amplitudeWrapperProvider, dataDogWrapperProvider);
  }

  /**
   * Takes already-built dependencies in the same order as get supplies them and passes them
   * straight to the DialerViewModel constructor.
   */
  public static DialerViewModel newInstance(DialerFragmentEventFactory eventFactory,
      DialerViewStateFactory viewStateFactory, ContactsRepo contactsRepo, PhonesRepo phonesRepo,
      ShouldShowFreemiumLimitHitUseCase shouldShowFreemiumLimitHit,
      AmplitudeWrapper amplitudeWrapper, DataDogWrapper dataDogWrapper) {
    return new DialerViewModel(eventFactory, viewStateFactory, contactsRepo, phonesRepo, shouldShowFreemiumLimitHit, amplitudeWrapper, dataDogWrapper);
  }
}
