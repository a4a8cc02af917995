/*
 * Sets CardReaderListFragment's dataStoreWrapper field on an existing fragment instance.
 * injectMembers() fetches a value from the stored provider on each call and passes it to the
 * static injectDataStoreWrapper(), which assigns the field directly.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.cardReader.list;

import dagger.internal.InjectedFieldSignature;
import com.lanvaria.ionicapp410897.DataStoreWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardReaderListFragment_MembersInjector implements MembersInjector<CardReaderListFragment> {
  private final Provider<DataStoreWrapper> dataStoreWrapperProvider;

  public CardReaderListFragment_MembersInjector(Provider<DataStoreWrapper> dataStoreWrapperProvider) {
    this.dataStoreWrapperProvider = dataStoreWrapperProvider;
  }

  public static MembersInjector<CardReaderListFragment> create(
      Provider<DataStoreWrapper> dataStoreWrapperProvider) {
    return new CardReaderListFragment_MembersInjector(dataStoreWrapperProvider);
  }

  @Override
  public void injectMembers(CardReaderListFragment instance) {
    injectDataStoreWrapper(instance, dataStoreWrapperProvider.get());
  }

  /**
   * The annotation records the field's fully qualified name. The field must stay non-private, and
   * the fragment must stay in this package, for the direct assignment to compile.
   */
  @InjectedFieldSignature("com.lanvaria.ionicapp410897.ui.payments.redesign.cardReader.list.CardReaderListFragment.dataStoreWrapper")
  public static void injectDataStoreWrapper(CardReaderListFragment instance,
      DataStoreWrapper dataStoreWrapper) {
    instance.dataStoreWrapper = dataStoreWrapper;
  }
}
