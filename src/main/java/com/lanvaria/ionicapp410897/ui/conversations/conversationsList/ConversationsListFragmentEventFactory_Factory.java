/*
 * Builds ConversationsListFragmentEventFactory objects for Dagger, resolving their single
 * DataDogWrapper dependency from a provider each time get runs.
 */
package com.lanvaria.ionicapp410897.ui.conversations.conversationsList;

import com.lanvaria.ionicapp410897.DataDogWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConversationsListFragmentEventFactory_Factory implements Factory<ConversationsListFragmentEventFactory> {
  /**
   * Held unresolved, so the wrapper is fetched only inside get, and the binding's own scope
   * decides whether calls share one wrapper.
   */
  private final Provider<DataDogWrapper> dataDogWrapperProvider;

  public ConversationsListFragmentEventFactory_Factory(
      Provider<DataDogWrapper> dataDogWrapperProvider) {
    this.dataDogWrapperProvider = dataDogWrapperProvider;
  }

  @Override
  public ConversationsListFragmentEventFactory get() {
    return newInstance(dataDogWrapperProvider.get());
  }

  public static ConversationsListFragmentEventFactory_Factory create(
      Provider<DataDogWrapper> dataDogWrapperProvider) {
    return new ConversationsListFragmentEventFactory_Factory(dataDogWrapperProvider);
  }

  /**
   * Builds the event factory from a wrapper already in hand, with no provider involved.
   */
  public static ConversationsListFragmentEventFactory newInstance(DataDogWrapper dataDogWrapper) {
    return new ConversationsListFragmentEventFactory(dataDogWrapper);
  }
}
