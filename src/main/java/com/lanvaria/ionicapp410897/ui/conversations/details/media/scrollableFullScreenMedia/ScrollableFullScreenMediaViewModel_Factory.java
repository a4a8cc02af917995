/*
 * Builds ScrollableFullScreenMediaViewModel instances for Dagger from three providers held as
 * fields. The constructor and create only store the providers and resolve nothing. Each get call
 * resolves every provider and hands the results to newInstance. newInstance invokes the view model
 * constructor in the order state factory, conversations repo, DataDogWrapper.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.media.scrollableFullScreenMedia;

import com.lanvaria.ionicapp410897.DataDogWrapper;
import com.lanvaria.ionicapp410897.data.conversations.ConversationsRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScrollableFullScreenMediaViewModel_Factory implements Factory<ScrollableFullScreenMediaViewModel> {
  private final Provider<ScrollableFullScreenMediaStateFactory> stateFactoryProvider;

  private final Provider<ConversationsRepo> conversationsRepoProvider;

  private final Provider<DataDogWrapper> dataDogWrapperProvider;

  public ScrollableFullScreenMediaViewModel_Factory(
      Provider<ScrollableFullScreenMediaStateFactory> stateFactoryProvider,
      Provider<ConversationsRepo> conversationsRepoProvider,
      Provider<DataDogWrapper> dataDogWrapperProvider) {
    this.stateFactoryProvider = stateFactoryProvider;
    this.conversationsRepoProvider = conversationsRepoProvider;
    this.dataDogWrapperProvider = dataDogWrapperProvider;
  }

  @Override
  public ScrollableFullScreenMediaViewModel get() {
    // Every call builds a new view model. The arguments are read in the same order as
    // newInstance's parameters, which mirror the constructor. Whether the dependencies themselves
    // are shared depends on how each provider is scoped.
    return newInstance(stateFactoryProvider.get(), conversationsRepoProvider.get(), dataDogWrapperProvider.get());
  }

  public static ScrollableFullScreenMediaViewModel_Factory create(
      Provider<ScrollableFullScreenMediaStateFactory> stateFactoryProvider,
      Provider<ConversationsRepo> conversationsRepoProvider,
      Provider<DataDogWrapper> dataDogWrapperProvider) {
    return new ScrollableFullScreenMediaViewModel_Factory(stateFactoryProvider, conversationsRepoProvider, dataDogWrapperProvider);
  }

  /**
   * Takes already-resolved dependencies, so a view model can be built here without going through
   * the providers.
   */
  public static ScrollableFullScreenMediaViewModel newInstance(
      ScrollableFullScreenMediaStateFactory stateFactory, ConversationsRepo conversationsRepo,
      DataDogWrapper dataDogWrapper) {
    return new ScrollableFullScreenMediaViewModel(stateFactory, conversationsRepo, dataDogWrapper);
  }
}
