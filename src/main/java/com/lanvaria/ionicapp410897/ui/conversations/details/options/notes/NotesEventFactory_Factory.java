/*
 * Builds NotesEventFactory for Dagger from a single PhonesIntentFactory provider. The public
 * constructor or create stores that provider. Each get call fetches a PhonesIntentFactory from it
 * and hands it to newInstance, which calls the NotesEventFactory constructor.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.options.notes;

import com.lanvaria.ionicapp410897.common.phones.PhonesIntentFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotesEventFactory_Factory implements Factory<NotesEventFactory> {
  private final Provider<PhonesIntentFactory> phonesIntentFactoryProvider;

  public NotesEventFactory_Factory(Provider<PhonesIntentFactory> phonesIntentFactoryProvider) {
    this.phonesIntentFactoryProvider = phonesIntentFactoryProvider;
  }

  @Override
  public NotesEventFactory get() {
    // The provider is asked on every get, so whether the same PhonesIntentFactory is reused
    // depends on how it is bound.
    return newInstance(phonesIntentFactoryProvider.get());
  }

  public static NotesEventFactory_Factory create(
      Provider<PhonesIntentFactory> phonesIntentFactoryProvider) {
    return new NotesEventFactory_Factory(phonesIntentFactoryProvider);
  }

  /**
   * Lets callers that already hold a PhonesIntentFactory build the event factory without a
   * provider.
   */
  public static NotesEventFactory newInstance(PhonesIntentFactory phonesIntentFactory) {
    return new NotesEventFactory(phonesIntentFactory);
  }
}
