/*
 * Supplies ConversationDetailFragmentEventFactory objects to Dagger, each built from a
 * PhonesIntentFactory. The constructor or create() only stores the provider. get() pulls a
 * PhonesIntentFactory from it and hands that to newInstance(), which calls the event factory
 * constructor.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details;

import com.lanvaria.ionicapp410897.common.phones.PhonesIntentFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConversationDetailFragmentEventFactory_Factory implements Factory<ConversationDetailFragmentEventFactory> {
  private final Provider<PhonesIntentFactory> phonesIntentFactoryProvider;

  public ConversationDetailFragmentEventFactory_Factory(
      Provider<PhonesIntentFactory> phonesIntentFactoryProvider) {
    this.phonesIntentFactoryProvider = phonesIntentFactoryProvider;
  }

  @Override
  public ConversationDetailFragmentEventFactory get() {
    // The provider is asked on each get() call, so every new event factory receives whatever
    // PhonesIntentFactory that provider returns at that moment.
    return newInstance(phonesIntentFactoryProvider.get());
  }

  public static ConversationDetailFragmentEventFactory_Factory create(
      Provider<PhonesIntentFactory> phonesIntentFactoryProvider) {
    return new ConversationDetailFragmentEventFactory_Factory(phonesIntentFactoryProvider);
  }

  public static ConversationDetailFragmentEventFactory newInstance(
      PhonesIntentFactory phonesIntentFactory) {
    return new ConversationDetailFragmentEventFactory(phonesIntentFactory);
  }
}
