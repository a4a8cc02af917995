package com.lanvaria.ionicapp410897.ui.scheduledMessages;

import com.lanvaria.ionicapp410897.CurrentUserRepo;
import com.lanvaria.ionicapp410897.LocationManager;
import com.lanvaria.ionicapp410897.data.LocationsRepo;
import com.lanvaria.ionicapp410897.data.ScheduledMessageRepo;
import com.lanvaria.ionicapp410897.data.permissions.PermissionsRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies ScheduledMessagesViewModel instances to Dagger. The constructor stores seven Providers.
 * Each get() call resolves all of them in a fixed order and passes the results to newInstance(),
 * which invokes the view model's constructor with the same positional order. That order must stay
 * aligned across get(), create(), newInstance() and the view model constructor, because several
 * parameters are repositories of different types. A mismatch fails to compile, or misroutes a
 * dependency where types coincide. Nothing is cached here, so each get() produces a distinct view
 * model.
 */
public final class ScheduledMessagesViewModel_Factory implements Factory<ScheduledMessagesViewModel> {
  /**
   * Although named for a state factory, this slot carries a ScheduledMessagesModelFactory. The
   * view model receives it as its stateFactory argument.
   */
  private final Provider<ScheduledMessagesModelFactory> stateFactoryProvider;

  private final Provider<ScheduledMessagesEventFactory> eventFactoryProvider;

  private final Provider<ScheduledMessageRepo> scheduledMessageRepoProvider;

  private final Provider<CurrentUserRepo> currentUserRepoProvider;

  /**
   * LocationManager comes from the application package rather than the Android framework class of
   * the same name, as the import shows.
   */
  private final Provider<LocationManager> locationManagerProvider;

  private final Provider<LocationsRepo> locationsRepoProvider;

  private final Provider<PermissionsRepo> permissionsRepoProvider;

  public ScheduledMessagesViewModel_Factory(
      Provider<ScheduledMessagesModelFactory> stateFactoryProvider,
      Provider<ScheduledMessagesEventFactory> eventFactoryProvider,
      Provider<ScheduledMessageRepo> scheduledMessageRepoProvider,
      Provider<CurrentUserRepo> currentUserRepoProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<LocationsRepo> locationsRepoProvider,
      Provider<PermissionsRepo> permissionsRepoProvider) {
    this.stateFactoryProvider = stateFactoryProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.scheduledMessageRepoProvider = scheduledMessageRepoProvider;
    this.currentUserRepoProvider = currentUserRepoProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.locationsRepoProvider = locationsRepoProvider;
    this.permissionsRepoProvider = permissionsRepoProvider;
  }

  @Override
  public ScheduledMessagesViewModel get() {
    // Every provider is resolved at this call. Scoped bindings return their shared instance, while
    // unscoped ones are built fresh for each view model. A provider that throws aborts the whole
    // construction.
    return newInstance(stateFactoryProvider.get(), eventFactoryProvider.get(), scheduledMessageRepoProvider.get(), currentUserRepoProvider.get(), locationManagerProvider.get(), locationsRepoProvider.get(), permissionsRepoProvider.get());
  }

  public static ScheduledMessagesViewModel_Factory create(
      Provider<ScheduledMessagesModelFactory> stateFactoryProvider,
      Provider<ScheduledMessagesEventFactory> eventFactoryProvider,
      Provider<ScheduledMessageRepo> scheduledMessageRepoProvider,
      Provider<CurrentUserRepo> currentUserRepoProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<LocationsRepo> locationsRepoProvider,
      Provider<PermissionsRepo> permissionsRepoProvider) {
    // Only wraps the providers. No dependency is created until get() runs.
    return new ScheduledMessagesViewModel_Factory(stateFactoryProvider, eventFactoryProvider, scheduledMessageRepoProvider, currentUserRepoProvider, locationManagerProvider, locationsRepoProvider, permissionsRepoProvider);
  }

  /**
   * Constructs the view model from already-resolved dependencies and bypasses the Providers
   * entirely. It is the path to use when the caller already holds the seven instances.
   */
  public static ScheduledMessagesViewModel newInstance(ScheduledMessagesModelFactory stateFactory,
      ScheduledMessagesEventFactory eventFactory,
      ScheduledMessageRepo scheduledMessageRepo, CurrentUserRepo currentUserRepo,
      LocationManager locationManager, LocationsRepo locationsRepo,
      PermissionsRepo permissionsRepo) {
    return new ScheduledMessagesViewModel(stateFactory, eventFactory, scheduledMessageRepo, currentUserRepo, locationManager, locationsRepo, permissionsRepo);
  }
}
