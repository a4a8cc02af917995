/*
 * Builds CallsViewModel for Dagger from thirteen dependencies. Among them are the phones,
 * locations and permissions repositories, a freemium-limit use case, a data-store wrapper, a
 * call-warning banner model, a location manager, a coroutine dispatcher and several wrapper
 * objects. The constructor and create() only store one Provider per dependency, so no object is
 * created yet. get() resolves every provider and hands the results, in constructor order, to
 * newInstance(), which invokes the CallsViewModel constructor directly.
 */
package com.lanvaria.ionicapp410897.ui.phones.callHistory;

import com.lanvaria.ionicapp410897.AmplitudeWrapper;
import com.lanvaria.ionicapp410897.DataDogWrapper;
import com.lanvaria.ionicapp410897.DataStoreWrapper;
import com.lanvaria.ionicapp410897.LocationManager;
import com.lanvaria.ionicapp410897.MarketoWrapper;
import com.lanvaria.ionicapp410897.common.MainActivityCallWarningBannerModel;
import com.lanvaria.ionicapp410897.data.LocationsRepo;
import com.lanvaria.ionicapp410897.data.permissions.PermissionsRepo;
import com.lanvaria.ionicapp410897.data.phones.PhonesRepo;
import com.lanvaria.ionicapp410897.domain.phones.ShouldShowFreemiumLimitHitUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Implements Dagger's Factory so the graph can request a CallsViewModel through get().
 */
public final class CallsViewModel_Factory implements Factory<CallsViewModel> {
  private final Provider<CallHistoryEventFactory> eventFactoryProvider;

  private final Provider<PhonesRepo> phonesRepoProvider;

  private final Provider<AmplitudeWrapper> amplitudeWrapperProvider;

  private final Provider<CallsHistoryModelFactory> modelFactoryProvider;

  /**
   * No qualifier annotation appears on this provider, so Dagger resolves it by the bare
   * CoroutineDispatcher type.
   */
  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  private final Provider<DataDogWrapper> dataDogWrapperProvider;

  private final Provider<MarketoWrapper> marketoWrapperProvider;

  private final Provider<LocationManager> locationManagerProvider;

  private final Provider<LocationsRepo> locationsRepoProvider;

  private final Provider<ShouldShowFreemiumLimitHitUseCase> shouldShowFreemiumLimitHitProvider;

  private final Provider<DataStoreWrapper> dataStoreProvider;

  /**
   * The banner model is obtained like any other dependency; if its binding is scoped, several view
   * models may share one instance.
   */
  private final Provider<MainActivityCallWarningBannerModel> mainActivityCallWarningBannerModelProvider;

  private final Provider<PermissionsRepo> permissionsRepoProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until get().
   */
  public CallsViewModel_Factory(Provider<CallHistoryEventFactory> eventFactoryProvider,
      Provider<PhonesRepo> phonesRepoProvider, Provider<AmplitudeWrapper> amplitudeWrapperProvider,
      Provider<CallsHistoryModelFactory> modelFactoryProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<DataDogWrapper> dataDogWrapperProvider,
      Provider<MarketoWrapper> marketoWrapperProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<LocationsRepo> locationsRepoProvider,
      Provider<ShouldShowFreemiumLimitHitUseCase> shouldShowFreemiumLimitHitProvider,
      Provider<DataStoreWrapper> dataStoreProvider,
      Provider<MainActivityCallWarningBannerModel> mainActivityCallWarningBannerModelProvider,
      Provider<PermissionsRepo> permissionsRepoProvider) {
    // The assignments follow the parameter order; a missed one would leave a final field
    // unassigned, which Java rejects at compile time.
    this.eventFactoryProvider = eventFactoryProvider;
    this.phonesRepoProvider = phonesRepoProvider;
    this.amplitudeWrapperProvider = amplitudeWrapperProvider;
    this.modelFactoryProvider = modelFactoryProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.dataDogWrapperProvider = dataDogWrapperProvider;
    this.marketoWrapperProvider = marketoWrapperProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.locationsRepoProvider = locationsRepoProvider;
    this.shouldShowFreemiumLimitHitProvider = shouldShowFreemiumLimitHitProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.mainActivityCallWarningBannerModelProvider = mainActivityCallWarningBannerModelProvider;
    this.permissionsRepoProvider = permissionsRepoProvider;
  }

  @Override
  public CallsViewModel get() {
    // Java evaluates the arguments left to right, so the providers are asked in declaration order.
    // Each call repeats all thirteen lookups and yields a new CallsViewModel, while reuse of the
    // injected objects depends on their own bindings.
    return newInstance(eventFactoryProvider.get(), phonesRepoProvider.get(), amplitudeWrapperProvider.get(), modelFactoryProvider.get(), defaultDispatcherProvider.get(), dataDogWrapperProvider.get(), marketoWrapperProvider.get(), locationManagerProvider.get(), locationsRepoProvider.get(), shouldShowFreemiumLimitHitProvider.get(), dataStoreProvider.get(), mainActivityCallWarningBannerModelProvider.get(), permissionsRepoProvider.get());
  }

  /**
   * Static entry used to wire this factory. It forwards to the constructor, so it creates a new
   * factory on every call, unlike the singleton-holder factories beside it.
   */
  public static CallsViewModel_Factory create(
      Provider<CallHistoryEventFactory> eventFactoryProvider,
      Provider<PhonesRepo> phonesRepoProvider, Provider<AmplitudeWrapper> amplitudeWrapperProvider,
      Provider<CallsHistoryModelFactory> modelFactoryProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<DataDogWrapper> dataDogWrapperProvider,
      Provider<MarketoWrapper> marketoWrapperProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<LocationsRepo> locationsRepoProvider,
      Provider<ShouldShowFreemiumLimitHitUseCase> shouldShowFreemiumLimitHitProvider,
      Provider<DataStoreWrapper> dataStoreProvider,
      Provider<MainActivityCallWarningBannerModel> mainActivityCallWarningBannerModelProvider,
      Provider<PermissionsRepo> permissionsRepoProvider) {
    return new CallsViewModel_Factory(eventFactoryProvider, phonesRepoProvider, amplitudeWrapperProvider, modelFactoryProvider, defaultDispatcherProvider, dataDogWrapperProvider, marketoWrapperProvider, locationManagerProvider, locationsRepoProvider, shouldShowFreemiumLimitHitProvider, dataStoreProvider, mainActivityCallWarningBannerModelProvider, permissionsRepoProvider);
  }

  /**
   * The parameter order must match CallsViewModel's constructor, because the arguments bind by
   * position. Callers that already hold all thirteen objects can use this method directly without
   * any providers.
   */
  public static CallsViewModel newInstance(CallHistoryEventFactory eventFactory,
      PhonesRepo phonesRepo, AmplitudeWrapper amplitudeWrapper, CallsHistoryModelFactory modelFactory,
      CoroutineDispatcher defaultDispatcher, DataDogWrapper dataDogWrapper,
      MarketoWrapper marketoWrapper, LocationManager locationManager, LocationsRepo locationsRepo,
      ShouldShowFreemiumLimitHitUseCase shouldShowFreemiumLimitHit, DataStoreWrapper dataStore,
      MainActivityCallWarningBannerModel mainActivityCallWarningBannerModel,
      PermissionsRepo permissionsRepo) {
    return new CallsViewModel(eventFactory, phonesRepo, amplitudeWrapper, modelFactory, defaultDispatcher, dataDogWrapper, marketoWrapper, locationManager, locationsRepo, shouldShowFreemiumLimitHit, dataStore, mainActivityCallWarningBannerModel, permissionsRepo);
  }
}
