/*
 * Builds IncomingCallViewModel objects for Dagger from seven providers captured at construction:
 * phones repo, contacts repo, current-user repo, calls manager, DataDog wrapper, model factory and
 * event factory. get pulls one value from each provider and passes them to newInstance, which
 * calls the view-model constructor with the same seven arguments in the same order. create is a
 * static route to the constructor. Because the providers are read on every get, each call yields a
 * new view model.
 */
package com.lanvaria.ionicapp410897.ui.phones.incomingCall;

import com.lanvaria.ionicapp410897.CurrentUserRepo;
import com.lanvaria.ionicapp410897.DataDogWrapper;
import com.lanvaria.ionicapp410897.data.contacts.ContactsRepo;
import com.lanvaria.ionicapp410897.data.phones.PhonesRepo;
import com.lanvaria.ionicapp410897.ui.phones.CallsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IncomingCallViewModel_Factory implements Factory<IncomingCallViewModel> {
  /**
   * Each provider field is final and set once in the constructor, and the fields map one to one,
   * in order, onto the view-model constructor's parameters.
   */
  private final Provider<PhonesRepo> phonesRepoProvider;

  private final Provider<ContactsRepo> contactsRepoProvider;

  private final Provider<CurrentUserRepo> currentUserRepoProvider;

  private final Provider<CallsManager> callsManagerProvider;

  private final Provider<DataDogWrapper> dataDogWrapperProvider;

  private final Provider<IncomingCallModelFactory> modelFactoryProvider;

  private final Provider<IncomingCallEventFactory> incomingCallEventFactoryProvider;

  public IncomingCallViewModel_Factory(Provider<PhonesRepo> phonesRepoProvider,
      Provider<ContactsRepo> contactsRepoProvider,
      Provider<CurrentUserRepo> currentUserRepoProvider,
      Provider<CallsManager> callsManagerProvider,
      Provider<DataDogWrapper> dataDogWrapperProvider,
      Provider<IncomingCallModelFactory> modelFactoryProvider,
      Provider<IncomingCallEventFactory> incomingCallEventFactoryProvider) {
    this.phonesRepoProvider = phonesRepoProvider;
    this.contactsRepoProvider = contactsRepoProvider;
    this.currentUserRepoProvider = currentUserRepoProvider;
    this.callsManagerProvider = callsManagerProvider;
    this.dataDogWrapperProvider = dataDogWrapperProvider;
    this.modelFactoryProvider = modelFactoryProvider;
    this.incomingCallEventFactoryProvider = incomingCallEventFactoryProvider;
  }

  @Override
  public IncomingCallViewModel get() {
    // Providers are queried left to right in parameter order, and an exception from any one of
    // them means no view model is built and the later providers are not read.
    return newInstance(phonesRepoProvider.get(), contactsRepoProvider.get(), currentUserRepoProvider.get(), callsManagerProvider.get(), dataDogWrapperProvider.get(), modelFactoryProvider.get(), incomingCallEventFactoryProvider.get());
  }

  /**
   * Takes the providers in the same order as the constructor, so a caller adding a dependency must
   * extend this method, the constructor, the fields and get together.
   */
  public static IncomingCallViewModel_Factory create(Provider<PhonesRepo> phonesRepoProvider,
      Provider<ContactsRepo> contactsRepoProvider,
      Provider<CurrentUserRepo> currentUserRepoProvider,
      Provider<CallsManager> callsManagerProvider,
      Provider<DataDogWrapper> dataDogWrapperProvider,
      Provider<IncomingCallModelFactory> modelFactoryProvider,
      Provider<IncomingCallEventFactory> incomingCallEventFactoryProvider) {
    return new IncomingCallViewModel_Factory(phonesRepoProvider, contactsRepoProvider, currentUserRepoProvider, callsManagerProvider, dataDogWrapperProvider, modelFactoryProvider, incomingCallEventFactoryProvider);
  }

  /**
   * Builds the view model straight from seven ready dependencies, skipping the providers; get uses
   * it.
   */
  public static IncomingCallViewModel newInstance(PhonesRepo phonesRepo,
      ContactsRepo contactsRepo, CurrentUserRepo currentUserRepo, CallsManager callsManager,
      DataDogWrapper dataDogWrapper, IncomingCallModelFactory modelFactory,
      IncomingCallEventFactory incomingCallEventFactory) {
    return new IncomingCallViewModel(phonesRepo, contactsRepo, currentUserRepo, callsManager, dataDogWrapper, modelFactory, incomingCallEventFactory);
  }
}
