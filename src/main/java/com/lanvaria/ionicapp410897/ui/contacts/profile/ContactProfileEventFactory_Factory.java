/*
 * Supplies ContactProfileEventFactory objects to Dagger. Each get() call pulls a
 * PhonesIntentFactory from the stored provider and hands it to the constructor through
 * newInstance, while create() only wraps a provider in a new factory.
 */
package com.lanvaria.ionicapp410897.ui.contacts.profile;

import com.lanvaria.ionicapp410897.common.phones.PhonesIntentFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactProfileEventFactory_Factory implements Factory<ContactProfileEventFactory> {
  private final Provider<PhonesIntentFactory> phonesIntentFactoryProvider;

  public ContactProfileEventFactory_Factory(
      Provider<PhonesIntentFactory> phonesIntentFactoryProvider) {
    this.phonesIntentFactoryProvider = phonesIntentFactoryProvider;
  }

  @Override
  public ContactProfileEventFactory get() {
    return newInstance(phonesIntentFactoryProvider.get());
  }

  public static ContactProfileEventFactory_Factory create(
      Provider<PhonesIntentFactory> phonesIntentFactoryProvider) {
    return new ContactProfileEventFactory_Factory(phonesIntentFactoryProvider);
  }

  /**
   * Being static, this lets code that already holds a PhonesIntentFactory build the event factory
   * directly, without a provider.
   */
  public static ContactProfileEventFactory newInstance(PhonesIntentFactory phonesIntentFactory) {
    return new ContactProfileEventFactory(phonesIntentFactory);
  }
}
