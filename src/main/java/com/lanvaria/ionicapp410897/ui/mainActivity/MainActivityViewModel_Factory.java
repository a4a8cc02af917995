/*
 * Assembles MainActivityViewModel from fourteen dependencies: several repositories, several
 * wrapper types, a LocationManager, a MainActivityEventFactory, a coroutine dispatcher and an
 * ApplicationEventBus. The constructor or create keeps one provider per dependency. get resolves
 * all of them on each call and passes the values by position to newInstance, which calls the view
 * model constructor. The argument order is repeated in the constructor, create, get and
 * newInstance. Any change to the view model's constructor parameters must be made in all four
 * places together.
 */
package com.lanvaria.ionicapp410897.ui.mainActivity;

import com.lanvaria.ionicapp410897.AmplitudeWrapper;
import com.lanvaria.ionicapp410897.AppUpdateWrapper;
import com.lanvaria.ionicapp410897.CurrentUserRepo;
import com.lanvaria.ionicapp410897.DataDogWrapper;
import com.lanvaria.ionicapp410897.DataStoreWrapper;
import com.lanvaria.ionicapp410897.LocationManager;
import com.lanvaria.ionicapp410897.common.ApplicationEventBus;
import com.lanvaria.ionicapp410897.data.UsersRepo;
import com.lanvaria.ionicapp410897.data.conversations.ConversationsRepo;
import com.lanvaria.ionicapp410897.data.permissions.PermissionsRepo;
import com.lanvaria.ionicapp410897.notifications.OneSignalWrapper;
import com.lanvaria.ionicapp410897.ui.settings.SettingsRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class MainActivityViewModel_Factory implements Factory<MainActivityViewModel> {
  private final Provider<CurrentUserRepo> currentUserRepoProvider;

  private final Provider<AmplitudeWrapper> amplitudeWrapperProvider;

  private final Provider<DataDogWrapper> dataDogWrapperProvider;

  /**
   * Supplies the event factory. MainActivityEventFactory_Factory builds that factory from an
   * AppUpdateWrapper, the same type this class also takes separately through
   * appUpdateWrapperProvider.
   */
  private final Provider<MainActivityEventFactory> eventFactoryProvider;

  private final Provider<OneSignalWrapper> oneSignalWrapperProvider;

  private final Provider<LocationManager> locationManagerProvider;

  private final Provider<SettingsRepo> settingsRepoProvider;

  private final Provider<DataStoreWrapper> dataStoreWrapperProvider;

  private final Provider<UsersRepo> usersRepoProvider;

  private final Provider<ConversationsRepo> conversationsRepoProvider;

  /**
   * Typed only as CoroutineDispatcher. This factory places no constraint on which dispatcher
   * arrives and passes it straight through as the ioDispatcher argument.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<PermissionsRepo> permissionsRepoProvider;

  private final Provider<ApplicationEventBus> eventBusProvider;

  /**
   * The view model receives an AppUpdateWrapper here directly and also, indirectly, inside the
   * event factory. Whether both are the same object depends on what the two providers return.
   */
  private final Provider<AppUpdateWrapper> appUpdateWrapperProvider;

  /**
   * Only stores the providers and calls none of them. Building this factory therefore resolves no
   * dependency, and a failing provider shows up only when get runs.
   */
  public MainActivityViewModel_Factory(Provider<CurrentUserRepo> currentUserRepoProvider,
      Provider<AmplitudeWrapper> amplitudeWrapperProvider,
      Provider<DataDogWrapper> dataDogWrapperProvider,
      Provider<MainActivityEventFactory> eventFactoryProvider,
      Provider<OneSignalWrapper> oneSignalWrapperProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<SettingsRepo> settingsRepoProvider,
      Provider<DataStoreWrapper> dataStoreWrapperProvider,
      Provider<UsersRepo> usersRepoProvider,
      Provider<ConversationsRepo> conversationsRepoProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<PermissionsRepo> permissionsRepoProvider,
      Provider<ApplicationEventBus> eventBusProvider,
      Provider<AppUpdateWrapper> appUpdateWrapperProvider) {
    this.currentUserRepoProvider = currentUserRepoProvider;
    this.amplitudeWrapperProvider = amplitudeWrapperProvider;
    this.dataDogWrapperProvider = dataDogWrapperProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.oneSignalWrapperProvider = oneSignalWrapperProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.settingsRepoProvider = settingsRepoProvider;
    this.dataStoreWrapperProvider = dataStoreWrapperProvider;
    this.usersRepoProvider = usersRepoProvider;
    this.conversationsRepoProvider = conversationsRepoProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.permissionsRepoProvider = permissionsRepoProvider;
    this.eventBusProvider = eventBusProvider;
    this.appUpdateWrapperProvider = appUpdateWrapperProvider;
  }

  @Override
  public MainActivityViewModel get() {
    // Each invocation calls all fourteen providers once, left to right, and builds a new view
    // model. If, say, the tenth provider throws, the first nine have already been called, and the
    // view model constructor never runs.
    return newInstance(currentUserRepoProvider.get(), amplitudeWrapperProvider.get(), dataDogWrapperProvider.get(), eventFactoryProvider.get(), oneSignalWrapperProvider.get(), locationManagerProvider.get(), settingsRepoProvider.get(), dataStoreWrapperProvider.get(), usersRepoProvider.get(), conversationsRepoProvider.get(), ioDispatcherProvider.get(), permissionsRepoProvider.get(), eventBusProvider.get(), appUpdateWrapperProvider.get());
  }

  /**
   * Same result as calling the public constructor with the same fourteen providers in the same
   * order.
   */
  public static MainActivityViewModel_Factory create(
      Provider<CurrentUserRepo> currentUserRepoProvider,
      Provider<AmplitudeWrapper> amplitudeWrapperProvider,
      Provider<DataDogWrapper> dataDogWrapperProvider,
      Provider<MainActivityEventFactory> eventFactoryProvider,
      Provider<OneSignalWrapper> oneSignalWrapperProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<SettingsRepo> settingsRepoProvider,
      Provider<DataStoreWrapper> dataStoreWrapperProvider, Provider<UsersRepo> usersRepoProvider,
      Provider<ConversationsRepo> conversationsRepoProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<PermissionsRepo> permissionsRepoProvider,
      Provider<ApplicationEventBus> eventBusProvider,
      Provider<AppUpdateWrapper> appUpdateWrapperProvider) {
    return new MainActivityViewModel_Factory(currentUserRepoProvider, amplitudeWrapperProvider, dataDogWrapperProvider, eventFactoryProvider, oneSignalWrapperProvider, locationManagerProvider, settingsRepoProvider, dataStoreWrapperProvider, usersRepoProvider, conversationsRepoProvider, ioDispatcherProvider, permissionsRepoProvider, eventBusProvider, appUpdateWrapperProvider);
  }

  /**
   * Takes already-resolved values instead of providers and forwards them by position. Callers must
   * pass them in exactly the order declared here.
   */
  public static MainActivityViewModel newInstance(CurrentUserRepo currentUserRepo,
      AmplitudeWrapper amplitudeWrapper, DataDogWrapper dataDogWrapper,
      MainActivityEventFactory eventFactory, OneSignalWrapper oneSignalWrapper,
      LocationManager locationManager, SettingsRepo settingsRepo, DataStoreWrapper dataStoreWrapper,
      UsersRepo usersRepo, ConversationsRepo conversationsRepo, CoroutineDispatcher ioDispatcher,
      PermissionsRepo permissionsRepo, ApplicationEventBus eventBus,
      AppUpdateWrapper appUpdateWrapper) {
    // A new view model is returned on every call, and this class keeps no reference to it.
    return new MainActivityViewModel(currentUserRepo, amplitudeWrapper, dataDogWrapper, eventFactory, oneSignalWrapper, locationManager, settingsRepo, dataStoreWrapper, usersRepo, conversationsRepo, ioDispatcher, permissionsRepo, eventBus, appUpdateWrapper);
  }
}
