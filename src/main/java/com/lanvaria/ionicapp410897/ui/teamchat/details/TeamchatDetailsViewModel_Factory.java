/*
 * Builds TeamchatDetailsViewModel instances for Dagger: each get call pulls a TeamchatRepo from
 * the stored provider and passes it to the view model's constructor through newInstance.
 */
package com.lanvaria.ionicapp410897.ui.teamchat.details;

import com.lanvaria.ionicapp410897.data.TeamchatRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeamchatDetailsViewModel_Factory implements Factory<TeamchatDetailsViewModel> {
  private final Provider<TeamchatRepo> teamchatRepoProvider;

  public TeamchatDetailsViewModel_Factory(Provider<TeamchatRepo> teamchatRepoProvider) {
    this.teamchatRepoProvider = teamchatRepoProvider;
  }

  @Override
  public TeamchatDetailsViewModel get() {
    // The provider is queried on every call, not once when the factory is built, so each view
    // model gets the repo the provider returns at that moment.
    return newInstance(teamchatRepoProvider.get());
  }

  public static TeamchatDetailsViewModel_Factory create(
      Provider<TeamchatRepo> teamchatRepoProvider) {
    return new TeamchatDetailsViewModel_Factory(teamchatRepoProvider);
  }

  /**
   * Static path that builds the view model directly; get delegates here.
   */
  public static TeamchatDetailsViewModel newInstance(TeamchatRepo teamchatRepo) {
    return new TeamchatDetailsViewModel(teamchatRepo);
  }
}
