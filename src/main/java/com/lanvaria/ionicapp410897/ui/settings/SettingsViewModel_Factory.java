/*
 * Assembles SettingsViewModel objects for Dagger from thirteen providers. They cover repositories,
 * analytics, location, feature flags, do-not-disturb publishing, the state and event factories,
 * and an application event bus. The constructor and create only store the providers. The work
 * happens in get, which resolves each provider once, in parameter order, and hands the values to
 * newInstance, which calls the SettingsViewModel constructor. Nothing is cached, so every get
 * produces a separate view model.
 */
package com.lanvaria.ionicapp410897.ui.settings;

import com.lanvaria.ionicapp410897.AmplitudeWrapper;
import com.lanvaria.ionicapp410897.CurrentUserRepo;
import com.lanvaria.ionicapp410897.LocationManager;
import com.lanvaria.ionicapp410897.common.ApplicationEventBus;
import com.lanvaria.ionicapp410897.common.DoNotDisturbPublisher;
import com.lanvaria.ionicapp410897.common.FeatureFlagsWrapper;
import com.lanvaria.ionicapp410897.data.InboxesRepo;
import com.lanvaria.ionicapp410897.data.permissions.PermissionsRepo;
import com.lanvaria.ionicapp410897.data.phones.PhonesRepo;
import com.lanvaria.ionicapp410897.ui.payments.PaymentRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  /**
   * Each field holds the provider for one constructor argument of SettingsViewModel. The fields
   * are final, assigned once in the constructor, and read only in get.
   */
  private final Provider<SettingsFragmentEventFactory> eventFactoryProvider;

  private final Provider<CurrentUserRepo> currentUserRepoProvider;

  private final Provider<PaymentRepo> paymentRepoProvider;

  /**
   * SettingsRepo is resolved through a provider like the other dependencies. Whether different
   * view models share one repo depends on how that provider is bound.
   */
  private final Provider<SettingsRepo> settingsRepoProvider;

  private final Provider<PhonesRepo> phonesRepoProvider;

  private final Provider<PermissionsRepo> permissionsRepoProvider;

  private final Provider<AmplitudeWrapper> amplitudeWrapperProvider;

  private final Provider<LocationManager> locationManagerProvider;

  private final Provider<FeatureFlagsWrapper> featureFlagsWrapperProvider;

  private final Provider<InboxesRepo> inboxesRepoProvider;

  private final Provider<DoNotDisturbPublisher> doNotDisturbPublisherProvider;

  /**
   * The state factory comes near the end of the parameter list, while the event factory comes
   * first. The constructor, get, create and newInstance all keep this same order, so a new
   * dependency must be added in the same position in all four.
   */
  private final Provider<SettingStateFactory> stateFactoryProvider;

  private final Provider<ApplicationEventBus> applicationEventBusProvider;

  /**
   * Stores every provider as given. None is resolved here, so creating this factory does not
   * trigger construction of any dependency.
   */
  public SettingsViewModel_Factory(Provider<SettingsFragmentEventFactory> eventFactoryProvider,
      Provider<CurrentUserRepo> currentUserRepoProvider,
      Provider<PaymentRepo> paymentRepoProvider, Provider<SettingsRepo> settingsRepoProvider,
      Provider<PhonesRepo> phonesRepoProvider, Provider<PermissionsRepo> permissionsRepoProvider,
      Provider<AmplitudeWrapper> amplitudeWrapperProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<FeatureFlagsWrapper> featureFlagsWrapperProvider,
      Provider<InboxesRepo> inboxesRepoProvider,
      Provider<DoNotDisturbPublisher> doNotDisturbPublisherProvider,
      Provider<SettingStateFactory> stateFactoryProvider,
      Provider<ApplicationEventBus> applicationEventBusProvider) {
    this.eventFactoryProvider = eventFactoryProvider;
    this.currentUserRepoProvider = currentUserRepoProvider;
    this.paymentRepoProvider = paymentRepoProvider;
    this.settingsRepoProvider = settingsRepoProvider;
    this.phonesRepoProvider = phonesRepoProvider;
    this.permissionsRepoProvider = permissionsRepoProvider;
    this.amplitudeWrapperProvider = amplitudeWrapperProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.featureFlagsWrapperProvider = featureFlagsWrapperProvider;
    this.inboxesRepoProvider = inboxesRepoProvider;
    this.doNotDisturbPublisherProvider = doNotDisturbPublisherProvider;
    this.stateFactoryProvider = stateFactoryProvider;
    this.applicationEventBusProvider = applicationEventBusProvider;
  }

  /**
   * Resolves all thirteen providers on every call, from the event factory to the application event
   * bus. If any provider throws, no view model is built and the later providers are not queried.
   */
  @Override
  public SettingsViewModel get() {
    return newInstance(eventFactoryProvider.get(), currentUserRepoProvider.get(), paymentRepoProvider.get(), settingsRepoProvider.get(), phonesRepoProvider.get(), permissionsRepoProvider.get(), amplitudeWrapperProvider.get(), locationManagerProvider.get(), featureFlagsWrapperProvider.get(), inboxesRepoProvider.get(), doNotDisturbPublisherProvider.get(), stateFactoryProvider.get(), applicationEventBusProvider.get());
  }

  /**
   * Wraps the providers without resolving them and returns a new factory on each call.
   */
  public static SettingsViewModel_Factory create(
      Provider<SettingsFragmentEventFactory> eventFactoryProvider,
      Provider<CurrentUserRepo> currentUserRepoProvider,
      Provider<PaymentRepo> paymentRepoProvider, Provider<SettingsRepo> settingsRepoProvider,
      Provider<PhonesRepo> phonesRepoProvider, Provider<PermissionsRepo> permissionsRepoProvider,
      Provider<AmplitudeWrapper> amplitudeWrapperProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<FeatureFlagsWrapper> featureFlagsWrapperProvider,
      Provider<InboxesRepo> inboxesRepoProvider,
      Provider<DoNotDisturbPublisher> doNotDisturbPublisherProvider,
      Provider<SettingStateFactory> stateFactoryProvider,
      Provider<ApplicationEventBus> applicationEventBusProvider) {
    return new SettingsViewModel_Factory(eventFactoryProvider, currentUserRepoProvider, paymentRepoProvider, settingsRepoProvider, phonesRepoProvider, permissionsRepoProvider, amplitudeWrapperProvider, locationManagerProvider, featureFlagsWrapperProvider, inboxesRepoProvider, doNotDisturbPublisherProvider, stateFactoryProvider, applicationEventBusProvider);
  }

  /**
   * Lets callers that already hold the dependencies build a view model directly, without the
   * providers. The arguments pass straight through to the constructor in the same order.
   */
  public static SettingsViewModel newInstance(SettingsFragmentEventFactory eventFactory,
      CurrentUserRepo currentUserRepo, PaymentRepo paymentRepo, SettingsRepo settingsRepo,
      PhonesRepo phonesRepo, PermissionsRepo permissionsRepo, AmplitudeWrapper amplitudeWrapper,
      LocationManager locationManager, FeatureFlagsWrapper featureFlagsWrapper,
      InboxesRepo inboxesRepo, DoNotDisturbPublisher doNotDisturbPublisher,
      SettingStateFactory stateFactory, ApplicationEventBus applicationEventBus) {
    return new SettingsViewModel(eventFactory, currentUserRepo, paymentRepo, settingsRepo, phonesRepo, permissionsRepo, amplitudeWrapper, locationManager, featureFlagsWrapper, inboxesRepo, doNotDisturbPublisher, stateFactory, applicationEventBus);
  }
}
