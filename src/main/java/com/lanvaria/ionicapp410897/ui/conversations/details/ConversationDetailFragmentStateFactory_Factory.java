/*
 * Supplies ConversationDetailFragmentStateFactory objects to Dagger, each built from a
 * CoroutineDispatcher. The constructor or create() stores the dispatcher provider. get() asks it
 * for a dispatcher and passes that to newInstance(), which calls the state factory constructor.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ConversationDetailFragmentStateFactory_Factory implements Factory<ConversationDetailFragmentStateFactory> {
  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  public ConversationDetailFragmentStateFactory_Factory(
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  @Override
  public ConversationDetailFragmentStateFactory get() {
    // The dispatcher is requested anew on every get(), so which dispatcher a state factory
    // receives depends on the binding behind this provider.
    return newInstance(defaultDispatcherProvider.get());
  }

  public static ConversationDetailFragmentStateFactory_Factory create(
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    return new ConversationDetailFragmentStateFactory_Factory(defaultDispatcherProvider);
  }

  public static ConversationDetailFragmentStateFactory newInstance(
      CoroutineDispatcher defaultDispatcher) {
    return new ConversationDetailFragmentStateFactory(defaultDispatcher);
  }
}
