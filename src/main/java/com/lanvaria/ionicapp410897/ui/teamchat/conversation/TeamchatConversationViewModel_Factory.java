/*
 * Builds TeamchatConversationViewModel instances for Dagger from thirteen providers, one for each
 * constructor argument. The constructor and create only store the providers. Each call to get asks
 * every provider for a value, in constructor order, and passes the results to newInstance, which
 * calls the view model constructor directly. This class caches nothing itself, so whether repeated
 * get calls share dependencies depends entirely on the providers passed in.
 */
package com.lanvaria.ionicapp410897.ui.teamchat.conversation;

import com.lanvaria.ionicapp410897.AmplitudeWrapper;
import com.lanvaria.ionicapp410897.CurrentUserRepo;
import com.lanvaria.ionicapp410897.DataDogWrapper;
import com.lanvaria.ionicapp410897.DataStoreWrapper;
import com.lanvaria.ionicapp410897.DateParser;
import com.lanvaria.ionicapp410897.LocationManager;
import com.lanvaria.ionicapp410897.data.S3MediaRepo;
import com.lanvaria.ionicapp410897.data.TeamChatSocket;
import com.lanvaria.ionicapp410897.data.TeamchatRepo;
import com.lanvaria.ionicapp410897.data.UsersRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeamchatConversationViewModel_Factory implements Factory<TeamchatConversationViewModel> {
  /**
   * Providers are held rather than their values, so dependencies are resolved when a view model is
   * built, not when this factory is created.
   */
  private final Provider<TeamchatDetailFragmentViewStateFactory> viewStateFactoryProvider;

  private final Provider<TeamchatConversationFragmentEventFactory> eventFactoryProvider;

  private final Provider<DataDogWrapper> dataDogWrapperProvider;

  private final Provider<TeamchatRepo> teamchatRepoProvider;

  private final Provider<CurrentUserRepo> currentUserRepoProvider;

  private final Provider<S3MediaRepo> s3MediaRepoProvider;

  private final Provider<UsersRepo> usersRepoProvider;

  private final Provider<AmplitudeWrapper> amplitudeWrapperProvider;

  private final Provider<DateParser> dateParserProvider;

  private final Provider<DataStoreWrapper> dataStoreWrapperProvider;

  private final Provider<LocationManager> locationManagerProvider;

  private final Provider<UriParser> uriParserProvider;

  private final Provider<TeamChatSocket> teamChatSocketProvider;

  /**
   * Stores the providers without calling them; no dependency is resolved until get runs, and the
   * arguments are not checked for null here.
   */
  public TeamchatConversationViewModel_Factory(
      Provider<TeamchatDetailFragmentViewStateFactory> viewStateFactoryProvider,
      Provider<TeamchatConversationFragmentEventFactory> eventFactoryProvider,
      Provider<DataDogWrapper> dataDogWrapperProvider,
      Provider<TeamchatRepo> teamchatRepoProvider, Provider<CurrentUserRepo> currentUserRepoProvider,
      Provider<S3MediaRepo> s3MediaRepoProvider, Provider<UsersRepo> usersRepoProvider,
      Provider<AmplitudeWrapper> amplitudeWrapperProvider, Provider<DateParser> dateParserProvider,
      Provider<DataStoreWrapper> dataStoreWrapperProvider,
      Provider<LocationManager> locationManagerProvider, Provider<UriParser> uriParserProvider,
      Provider<TeamChatSocket> teamChatSocketProvider) {
    this.viewStateFactoryProvider = viewStateFactoryProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.dataDogWrapperProvider = dataDogWrapperProvider;
    this.teamchatRepoProvider = teamchatRepoProvider;
    this.currentUserRepoProvider = currentUserRepoProvider;
    this.s3MediaRepoProvider = s3MediaRepoProvider;
    this.usersRepoProvider = usersRepoProvider;
    this.amplitudeWrapperProvider = amplitudeWrapperProvider;
    this.dateParserProvider = dateParserProvider;
    this.dataStoreWrapperProvider = dataStoreWrapperProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.uriParserProvider = uriParserProvider;
    this.teamChatSocketProvider = teamChatSocketProvider;
  }

  @Override
  public TeamchatConversationViewModel get() {
    // Each provider is asked exactly once per call, so building two view models triggers
    // twenty-six lookups; the results go straight into newInstance in the same order as its
    // parameters.
    return newInstance(viewStateFactoryProvider.get(), eventFactoryProvider.get(), dataDogWrapperProvider.get(), teamchatRepoProvider.get(), currentUserRepoProvider.get(), s3MediaRepoProvider.get(), usersRepoProvider.get(), amplitudeWrapperProvider.get(), dateParserProvider.get(), dataStoreWrapperProvider.get(), locationManagerProvider.get(), uriParserProvider.get(), teamChatSocketProvider.get());
  }

  /**
   * Static equivalent of the constructor; it returns a new factory on every call, unlike the
   * no-argument factories in this package that share one instance.
   */
  public static TeamchatConversationViewModel_Factory create(
      Provider<TeamchatDetailFragmentViewStateFactory> viewStateFactoryProvider,
      Provider<TeamchatConversationFragmentEventFactory> eventFactoryProvider,
      Provider<DataDogWrapper> dataDogWrapperProvider,
      Provider<TeamchatRepo> teamchatRepoProvider, Provider<CurrentUserRepo> currentUserRepoProvider,
      Provider<S3MediaRepo> s3MediaRepoProvider, Provider<UsersRepo> usersRepoProvider,
      Provider<AmplitudeWrapper> amplitudeWrapperProvider, Provider<DateParser> dateParserProvider,
      Provider<DataStoreWrapper> dataStoreWrapperProvider,
      Provider<LocationManager> locationManagerProvider, Provider<UriParser> uriParserProvider,
      Provider<TeamChatSocket> teamChatSocketProvider) {
    return new TeamchatConversationViewModel_Factory(viewStateFactoryProvider, eventFactoryProvider, dataDogWrapperProvider, teamchatRepoProvider, currentUserRepoProvider, s3MediaRepoProvider, usersRepoProvider, amplitudeWrapperProvider, dateParserProvider, dataStoreWrapperProvider, locationManagerProvider, uriParserProvider, teamChatSocketProvider);
  }

  /**
   * Builds the view model from already-resolved values, bypassing the providers, so it can be
   * called directly with hand-made dependencies; each argument is passed through unchanged.
   */
  public static TeamchatConversationViewModel newInstance(
      TeamchatDetailFragmentViewStateFactory viewStateFactory,
      TeamchatConversationFragmentEventFactory eventFactory, DataDogWrapper dataDogWrapper,
      TeamchatRepo teamchatRepo, CurrentUserRepo currentUserRepo, S3MediaRepo s3MediaRepo,
      UsersRepo usersRepo, AmplitudeWrapper amplitudeWrapper, DateParser dateParser,
      DataStoreWrapper dataStoreWrapper, LocationManager locationManager, UriParser uriParser,
      TeamChatSocket teamChatSocket) {
    return new TeamchatConversationViewModel(viewStateFactory, eventFactory, dataDogWrapper, teamchatRepo, currentUserRepo, s3MediaRepo, usersRepo, amplitudeWrapper, dateParser, dataStoreWrapper, locationManager, uriParser, teamChatSocket);
  }
}
