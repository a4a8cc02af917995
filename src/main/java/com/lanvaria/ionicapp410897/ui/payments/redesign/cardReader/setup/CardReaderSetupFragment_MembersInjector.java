/*
 * Fills the injected dataStoreWrapper field of a CardReaderSetupFragment. The injector keeps the
 * provider it is given through the constructor or create(). On each call, injectMembers asks that
 * provider for a DataStoreWrapper and passes it to the static injectDataStoreWrapper, which writes
 * it straight into the fragment's field. That field must therefore be visible from this package.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.cardReader.setup;

import dagger.internal.InjectedFieldSignature;
import com.lanvaria.ionicapp410897.DataStoreWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardReaderSetupFragment_MembersInjector implements MembersInjector<CardReaderSetupFragment> {
  private final Provider<DataStoreWrapper> dataStoreWrapperProvider;

  public CardReaderSetupFragment_MembersInjector(
      Provider<DataStoreWrapper> dataStoreWrapperProvider) {
    this.dataStoreWrapperProvider = dataStoreWrapperProvider;
  }

  public static MembersInjector<CardReaderSetupFragment> create(
      Provider<DataStoreWrapper> dataStoreWrapperProvider) {
    return new CardReaderSetupFragment_MembersInjector(dataStoreWrapperProvider);
  }

  @Override
  public void injectMembers(CardReaderSetupFragment instance) {
    // get() is called on every injection, so whether two fragments share one DataStoreWrapper
    // depends on how that provider is scoped.
    injectDataStoreWrapper(instance, dataStoreWrapperProvider.get());
  }

  @InjectedFieldSignature("com.lanvaria.ionicapp410897.ui.payments.redesign.cardReader.setup.CardReaderSetupFragment.dataStoreWrapper")
  public static void injectDataStoreWrapper(CardReaderSetupFragment instance,
      DataStoreWrapper dataStoreWrapper) {
    instance.dataStoreWrapper = dataStoreWrapper;
  }
}
