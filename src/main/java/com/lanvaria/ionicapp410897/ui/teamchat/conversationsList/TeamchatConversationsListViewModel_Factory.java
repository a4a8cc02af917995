/*
 * Builds TeamchatConversationsListViewModel instances from five providers, one for each
 * constructor argument. The constructor and the static create only store the providers. Each get
 * call resolves every provider once, in parameter order, and hands the values to newInstance,
 * which invokes the view model constructor. Nothing is cached here, so whether repeated get calls
 * share dependencies is decided by the providers supplied.
 */
package com.lanvaria.ionicapp410897.ui.teamchat.conversationsList;

import com.lanvaria.ionicapp410897.CurrentUserRepo;
import com.lanvaria.ionicapp410897.DataStoreWrapper;
import com.lanvaria.ionicapp410897.data.TeamchatRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeamchatConversationsListViewModel_Factory implements Factory<TeamchatConversationsListViewModel> {
  /**
   * Provider fields keep dependency resolution deferred until a view model is actually requested.
   */
  private final Provider<TeamchatConversationsListViewStateFactory> viewStateFactoryProvider;

  private final Provider<TeamchatConversationsListFragmentEventFactory> eventFactoryProvider;

  private final Provider<TeamchatRepo> teamchatRepoProvider;

  private final Provider<CurrentUserRepo> currentUserRepoProvider;

  private final Provider<DataStoreWrapper> dataStoreWrapperProvider;

  public TeamchatConversationsListViewModel_Factory(
      Provider<TeamchatConversationsListViewStateFactory> viewStateFactoryProvider,
      Provider<TeamchatConversationsListFragmentEventFactory> eventFactoryProvider,
      Provider<TeamchatRepo> teamchatRepoProvider, Provider<CurrentUserRepo> currentUserRepoProvider,
      Provider<DataStoreWrapper> dataStoreWrapperProvider) {
    this.viewStateFactoryProvider = viewStateFactoryProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.teamchatRepoProvider = teamchatRepoProvider;
    this.currentUserRepoProvider = currentUserRepoProvider;
    this.dataStoreWrapperProvider = dataStoreWrapperProvider;
  }

  @Override
  public TeamchatConversationsListViewModel get() {
    // Five lookups per call; two calls build two separate view models, each receiving whatever its
    // providers return at that time.
    return newInstance(viewStateFactoryProvider.get(), eventFactoryProvider.get(), teamchatRepoProvider.get(), currentUserRepoProvider.get(), dataStoreWrapperProvider.get());
  }

  public static TeamchatConversationsListViewModel_Factory create(
      Provider<TeamchatConversationsListViewStateFactory> viewStateFactoryProvider,
      Provider<TeamchatConversationsListFragmentEventFactory> eventFactoryProvider,
      Provider<TeamchatRepo> teamchatRepoProvider, Provider<CurrentUserRepo> currentUserRepoProvider,
      Provider<DataStoreWrapper> dataStoreWrapperProvider) {
    // Returns a new factory each time, unlike the holder-backed no-argument factories in this
    // package.
    return new TeamchatConversationsListViewModel_Factory(viewStateFactoryProvider, eventFactoryProvider, teamchatRepoProvider, currentUserRepoProvider, dataStoreWrapperProvider);
  }

  /**
   * Lets callers build the view model from ready values, skipping the providers entirely.
   */
  public static TeamchatConversationsListViewModel newInstance(
      TeamchatConversationsListViewStateFactory viewStateFactory,
      TeamchatConversationsListFragmentEventFactory eventFactory, TeamchatRepo teamchatRepo,
      CurrentUserRepo currentUserRepo, DataStoreWrapper dataStoreWrapper) {
    return new TeamchatConversationsListViewModel(viewStateFactory, eventFactory, teamchatRepo, currentUserRepo, dataStoreWrapper);
  }
}
