/*
 * Builds ConversationsListViewModel for Dagger from 24 dependencies, each held as a Provider, so
 * nothing is created until get runs. get resolves every provider in one fixed order and hands the
 * results to newInstance, which calls the view model's constructor. create wraps providers without
 * resolving anything. The fragment event factory and the query input builder come from their own
 * factories in this package, which build them from a DataDogWrapper and from the locations and
 * current-user repositories. The same 24-item order runs through the fields, the constructor,
 * create, get and newInstance, so a new dependency must go at the matching position in each.
 */
package com.lanvaria.ionicapp410897.ui.conversations.conversationsList;

import com.google.gson.Gson;
import com.lanvaria.ionicapp410897.AmplitudeWrapper;
import com.lanvaria.ionicapp410897.CurrentUserRepo;
import com.lanvaria.ionicapp410897.DataDogWrapper;
import com.lanvaria.ionicapp410897.DataStoreWrapper;
import com.lanvaria.ionicapp410897.LocationManager;
import com.lanvaria.ionicapp410897.ResourcesProvider;
import com.lanvaria.ionicapp410897.TenDlcManager;
import com.lanvaria.ionicapp410897.common.DoNotDisturbPublisher;
import com.lanvaria.ionicapp410897.common.FeatureFlagsWrapper;
import com.lanvaria.ionicapp410897.common.MainActivityCallWarningBannerModel;
import com.lanvaria.ionicapp410897.data.InboxesRepo;
import com.lanvaria.ionicapp410897.data.LocationsRepo;
import com.lanvaria.ionicapp410897.data.OrganizationRepo;
import com.lanvaria.ionicapp410897.data.TeamchatRepo;
import com.lanvaria.ionicapp410897.data.conversations.ConversationsRepo;
import com.lanvaria.ionicapp410897.data.permissions.PermissionsRepo;
import com.lanvaria.ionicapp410897.domain.inbox.MapInboxToUiStateUseCase;
import com.lanvaria.ionicapp410897.notifications.OneSignalWrapper;
import com.lanvaria.ionicapp410897.ui.conversations.conversationsList.viewState.ConversationsListFragmentStateFactory;
import com.lanvaria.ionicapp410897.ui.conversations.conversationsList.viewState.LocationListStateFactory;
import com.lanvaria.ionicapp410897.ui.settings.SettingsRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConversationsListViewModel_Factory implements Factory<ConversationsListViewModel> {
  /**
   * First of the 24 providers. The view-state factory it yields becomes the constructor's first
   * argument, and the order of these fields matches the constructor's parameter order.
   */
  private final Provider<ConversationsListFragmentStateFactory> stateFactoryProvider;

  /**
   * Yields a ConversationsListFragmentEventFactory, which its own factory builds around a
   * DataDogWrapper. The view model also gets a DataDogWrapper directly through
   * dataDogWrapperProvider, and whether both are the same object depends on how that binding is
   * scoped.
   */
  private final Provider<ConversationsListFragmentEventFactory> eventFactoryProvider;

  private final Provider<CurrentUserRepo> currentUserRepoProvider;

  private final Provider<ConversationsRepo> conversationsRepoProvider;

  private final Provider<LocationManager> locationManagerProvider;

  private final Provider<TenDlcManager> tenDlcManagerProvider;

  private final Provider<OneSignalWrapper> oneSignalWrapperProvider;

  private final Provider<AmplitudeWrapper> amplitudeWrapperProvider;

  private final Provider<DataStoreWrapper> dataStoreWrapperProvider;

  private final Provider<LocationsRepo> locationsRepoProvider;

  private final Provider<InboxesRepo> inboxesRepoProvider;

  private final Provider<DataDogWrapper> dataDogWrapperProvider;

  /**
   * Named after the constructor parameter mapInboxToUiState rather than after its type,
   * MapInboxToUiStateUseCase.
   */
  private final Provider<MapInboxToUiStateUseCase> mapInboxToUiStateProvider;

  private final Provider<OrganizationRepo> organizationRepoProvider;

  private final Provider<SettingsRepo> settingsRepoProvider;

  private final Provider<TeamchatRepo> teamchatRepoProvider;

  private final Provider<FeatureFlagsWrapper> featureFlagsWrapperProvider;

  private final Provider<PermissionsRepo> permissionsRepoProvider;

  private final Provider<DoNotDisturbPublisher> doNotDisturbPublisherProvider;

  private final Provider<LocationListStateFactory> locationListStateFactoryProvider;

  /**
   * Holds a Provider of the ResourcesProvider type, so get on it returns a ResourcesProvider
   * object. The name carries the word Provider only once, although two provider layers are
   * involved.
   */
  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<MainActivityCallWarningBannerModel> mainActivityCallWarningBannerModelProvider;

  /**
   * Yields the ConversationsListQueryInputBuilder, whose own factory resolves a LocationsRepo and
   * a CurrentUserRepo. This view model also gets those two repositories directly through
   * locationsRepoProvider and currentUserRepoProvider.
   */
  private final Provider<ConversationsListQueryInputBuilder> conversationsInputBuilderProvider;

  /**
   * Yields Gson from whatever binding supplies it. The view model receives it as its last
   * constructor argument.
   */
  private final Provider<Gson> gsonProvider;

  /**
   * Only stores the 24 providers and calls get on none of them, so building the factory creates no
   * repository, wrapper or manager. A null provider would surface only later, as a
   * NullPointerException when get dereferences it.
   */
  public ConversationsListViewModel_Factory(
      Provider<ConversationsListFragmentStateFactory> stateFactoryProvider,
      Provider<ConversationsListFragmentEventFactory> eventFactoryProvider,
      Provider<CurrentUserRepo> currentUserRepoProvider,
      Provider<ConversationsRepo> conversationsRepoProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<TenDlcManager> tenDlcManagerProvider,
      Provider<OneSignalWrapper> oneSignalWrapperProvider,
      Provider<AmplitudeWrapper> amplitudeWrapperProvider,
      Provider<DataStoreWrapper> dataStoreWrapperProvider,
      Provider<LocationsRepo> locationsRepoProvider, Provider<InboxesRepo> inboxesRepoProvider,
      Provider<DataDogWrapper> dataDogWrapperProvider,
      Provider<MapInboxToUiStateUseCase> mapInboxToUiStateProvider,
      Provider<OrganizationRepo> organizationRepoProvider,
      Provider<SettingsRepo> settingsRepoProvider, Provider<TeamchatRepo> teamchatRepoProvider,
      Provider<FeatureFlagsWrapper> featureFlagsWrapperProvider,
      Provider<PermissionsRepo> permissionsRepoProvider,
      Provider<DoNotDisturbPublisher> doNotDisturbPublisherProvider,
      Provider<LocationListStateFactory> locationListStateFactoryProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<MainActivityCallWarningBannerModel> mainActivityCallWarningBannerModelProvider,
      Provider<ConversationsListQueryInputBuilder> conversationsInputBuilderProvider,
      Provider<Gson> gsonProvider) {
    this.stateFactoryProvider = stateFactoryProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.currentUserRepoProvider = currentUserRepoProvider;
    this.conversationsRepoProvider = conversationsRepoProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.tenDlcManagerProvider = tenDlcManagerProvider;
    this.oneSignalWrapperProvider = oneSignalWrapperProvider;
    this.amplitudeWrapperProvider = amplitudeWrapperProvider;
    this.dataStoreWrapperProvider = dataStoreWrapperProvider;
    this.locationsRepoProvider = locationsRepoProvider;
    this.inboxesRepoProvider = inboxesRepoProvider;
    this.dataDogWrapperProvider = dataDogWrapperProvider;
    this.mapInboxToUiStateProvider = mapInboxToUiStateProvider;
    this.organizationRepoProvider = organizationRepoProvider;
    this.settingsRepoProvider = settingsRepoProvider;
    this.teamchatRepoProvider = teamchatRepoProvider;
    this.featureFlagsWrapperProvider = featureFlagsWrapperProvider;
    this.permissionsRepoProvider = permissionsRepoProvider;
    this.doNotDisturbPublisherProvider = doNotDisturbPublisherProvider;
    this.locationListStateFactoryProvider = locationListStateFactoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.mainActivityCallWarningBannerModelProvider = mainActivityCallWarningBannerModelProvider;
    this.conversationsInputBuilderProvider = conversationsInputBuilderProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ConversationsListViewModel get() {
    // Java evaluates these arguments left to right, so dependencies are resolved in field order,
    // from stateFactoryProvider to gsonProvider. If any provider throws, the later ones are never
    // called and no view model is built. One get call makes 24 provider calls and one constructor
    // call, and it produces a new ConversationsListViewModel every time, while any reuse of the
    // dependencies is decided by their own bindings.
    return newInstance(stateFactoryProvider.get(), eventFactoryProvider.get(), currentUserRepoProvider.get(), conversationsRepoProvider.get(), locationManagerProvider.get(), tenDlcManagerProvider.get(), oneSignalWrapperProvider.get(), amplitudeWrapperProvider.get(), dataStoreWrapperProvider.get(), locationsRepoProvider.get(), inboxesRepoProvider.get(), dataDogWrapperProvider.get(), mapInboxToUiStateProvider.get(), organizationRepoProvider.get(), settingsRepoProvider.get(), teamchatRepoProvider.get(), featureFlagsWrapperProvider.get(), permissionsRepoProvider.get(), doNotDisturbPublisherProvider.get(), locationListStateFactoryProvider.get(), resourcesProvider.get(), mainActivityCallWarningBannerModelProvider.get(), conversationsInputBuilderProvider.get(), gsonProvider.get());
  }

  /**
   * Static counterpart of the constructor, used by Dagger's wiring. Like the constructor, it only
   * stores providers, so calling it resolves nothing.
   */
  public static ConversationsListViewModel_Factory create(
      Provider<ConversationsListFragmentStateFactory> stateFactoryProvider,
      Provider<ConversationsListFragmentEventFactory> eventFactoryProvider,
      Provider<CurrentUserRepo> currentUserRepoProvider,
      Provider<ConversationsRepo> conversationsRepoProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<TenDlcManager> tenDlcManagerProvider,
      Provider<OneSignalWrapper> oneSignalWrapperProvider,
      Provider<AmplitudeWrapper> amplitudeWrapperProvider,
      Provider<DataStoreWrapper> dataStoreWrapperProvider,
      Provider<LocationsRepo> locationsRepoProvider, Provider<InboxesRepo> inboxesRepoProvider,
      Provider<DataDogWrapper> dataDogWrapperProvider,
      Provider<MapInboxToUiStateUseCase> mapInboxToUiStateProvider,
      Provider<OrganizationRepo> organizationRepoProvider,
      Provider<SettingsRepo> settingsRepoProvider, Provider<TeamchatRepo> teamchatRepoProvider,
      Provider<FeatureFlagsWrapper> featureFlagsWrapperProvider,
      Provider<PermissionsRepo> permissionsRepoProvider,
      Provider<DoNotDisturbPublisher> doNotDisturbPublisherProvider,
      Provider<LocationListStateFactory> locationListStateFactoryProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<MainActivityCallWarningBannerModel> mainActivityCallWarningBannerModelProvider,
      Provider<ConversationsListQueryInputBuilder> conversationsInputBuilderProvider,
      Provider<Gson> gsonProvider) {
    return new ConversationsListViewModel_Factory(stateFactoryProvider, eventFactoryProvider, currentUserRepoProvider, conversationsRepoProvider, locationManagerProvider, tenDlcManagerProvider, oneSignalWrapperProvider, amplitudeWrapperProvider, dataStoreWrapperProvider, locationsRepoProvider, inboxesRepoProvider, dataDogWrapperProvider, mapInboxToUiStateProvider, organizationRepoProvider, settingsRepoProvider, teamchatRepoProvider, featureFlagsWrapperProvider, permissionsRepoProvider, doNotDisturbPublisherProvider, locationListStateFactoryProvider, resourcesProvider, mainActivityCallWarningBannerModelProvider, conversationsInputBuilderProvider, gsonProvider);
  }

  /**
   * Builds the view model from objects already in hand, with no Provider involved, so code outside
   * the injection graph can construct it by hand. get also routes through here, so both paths
   * share one constructor call.
   */
  public static ConversationsListViewModel newInstance(
      ConversationsListFragmentStateFactory stateFactory,
      ConversationsListFragmentEventFactory eventFactory, CurrentUserRepo currentUserRepo,
      ConversationsRepo conversationsRepo, LocationManager locationManager,
      TenDlcManager tenDlcManager, OneSignalWrapper oneSignalWrapper,
      AmplitudeWrapper amplitudeWrapper, DataStoreWrapper dataStoreWrapper,
      LocationsRepo locationsRepo, InboxesRepo inboxesRepo, DataDogWrapper dataDogWrapper,
      MapInboxToUiStateUseCase mapInboxToUiState, OrganizationRepo organizationRepo,
      SettingsRepo settingsRepo, TeamchatRepo teamchatRepo,
      FeatureFlagsWrapper featureFlagsWrapper, PermissionsRepo permissionsRepo,
      DoNotDisturbPublisher doNotDisturbPublisher, LocationListStateFactory locationListStateFactory,
      ResourcesProvider resourcesProvider,
      MainActivityCallWarningBannerModel mainActivityCallWarningBannerModel,
      ConversationsListQueryInputBuilder conversationsInputBuilder, Gson gson) {
    // The arguments follow the parameter order above. The view model's constructor is reached only
    // through this line, so a change to its signature also needs matching changes in get, create,
    // this class's constructor and the field list.
    return new ConversationsListViewModel(stateFactory, eventFactory, currentUserRepo, conversationsRepo, locationManager, tenDlcManager, oneSignalWrapper, amplitudeWrapper, dataStoreWrapper, locationsRepo, inboxesRepo, dataDogWrapper, mapInboxToUiState, organizationRepo, settingsRepo, teamchatRepo, featureFlagsWrapper, permissionsRepo, doNotDisturbPublisher, locationListStateFactory, resourcesProvider, mainActivityCallWarningBannerModel, conversationsInputBuilder, gson);
  }
}
