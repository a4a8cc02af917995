/*
 * Builds StartTeamchatViewModel for Dagger from three providers: the teamchat repository, the
 * current-user repository and the start-conversation event factory. create stores the providers,
 * get resolves each one when a view model is requested, and newInstance passes the three results
 * to the constructor. Nothing is cached, so every get yields a new view model.
 */
package com.lanvaria.ionicapp410897.ui.teamchat.start;

import com.lanvaria.ionicapp410897.CurrentUserRepo;
import com.lanvaria.ionicapp410897.data.TeamchatRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StartTeamchatViewModel_Factory implements Factory<StartTeamchatViewModel> {
  private final Provider<TeamchatRepo> teamchatRepoProvider;

  private final Provider<CurrentUserRepo> currentUserRepoProvider;

  private final Provider<StartTeamchatConversationFragmentEventFactory> eventFactoryProvider;

  public StartTeamchatViewModel_Factory(Provider<TeamchatRepo> teamchatRepoProvider,
      Provider<CurrentUserRepo> currentUserRepoProvider,
      Provider<StartTeamchatConversationFragmentEventFactory> eventFactoryProvider) {
    this.teamchatRepoProvider = teamchatRepoProvider;
    this.currentUserRepoProvider = currentUserRepoProvider;
    this.eventFactoryProvider = eventFactoryProvider;
  }

  @Override
  public StartTeamchatViewModel get() {
    // Each provider is queried once per view model, at request time, in the same order as the
    // constructor's parameters.
    return newInstance(teamchatRepoProvider.get(), currentUserRepoProvider.get(), eventFactoryProvider.get());
  }

  public static StartTeamchatViewModel_Factory create(Provider<TeamchatRepo> teamchatRepoProvider,
      Provider<CurrentUserRepo> currentUserRepoProvider,
      Provider<StartTeamchatConversationFragmentEventFactory> eventFactoryProvider) {
    return new StartTeamchatViewModel_Factory(teamchatRepoProvider, currentUserRepoProvider, eventFactoryProvider);
  }

  /**
   * Arguments must follow the constructor's order of teamchat repo, current user repo, event
   * factory.
   */
  public static StartTeamchatViewModel newInstance(TeamchatRepo teamchatRepo,
      CurrentUserRepo currentUserRepo, StartTeamchatConversationFragmentEventFactory eventFactory) {
    return new StartTeamchatViewModel(teamchatRepo, currentUserRepo, eventFactory);
  }
}
