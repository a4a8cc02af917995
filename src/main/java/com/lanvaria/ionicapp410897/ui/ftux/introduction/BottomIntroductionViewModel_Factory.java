/*
 * Builds BottomIntroductionViewModel instances from seven Providers held in fields. The
 * constructor and the static create store those Providers without resolving them. Each get()
 * resolves all seven and passes the results to newInstance, which calls the view model's
 * constructor in the same argument order. newInstance can also be called directly with
 * dependencies the caller already holds.
 */
package com.lanvaria.ionicapp410897.ui.ftux.introduction;

import com.lanvaria.ionicapp410897.AmplitudeWrapper;
import com.lanvaria.ionicapp410897.DataStoreWrapper;
import com.lanvaria.ionicapp410897.LocationManager;
import com.lanvaria.ionicapp410897.data.OrganizationRepo;
import com.lanvaria.ionicapp410897.data.permissions.PermissionsRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BottomIntroductionViewModel_Factory implements Factory<BottomIntroductionViewModel> {
  // When this Provider is BottomNavigationFragmentViewStateFactory_Factory, every get() yields a
  // fresh view-state factory, so view models never share one.
  private final Provider<BottomNavigationFragmentViewStateFactory> viewStateFactoryProvider;

  private final Provider<BottomIntroductionEventFactory> eventFactoryProvider;

  private final Provider<DataStoreWrapper> dataStoreWrapperProvider;

  private final Provider<OrganizationRepo> organizationRepoProvider;

  private final Provider<AmplitudeWrapper> amplitudeWrapperProvider;

  private final Provider<LocationManager> locationManagerProvider;

  private final Provider<PermissionsRepo> permissionsRepoProvider;

  public BottomIntroductionViewModel_Factory(
      Provider<BottomNavigationFragmentViewStateFactory> viewStateFactoryProvider,
      Provider<BottomIntroductionEventFactory> eventFactoryProvider,
      Provider<DataStoreWrapper> dataStoreWrapperProvider,
      Provider<OrganizationRepo> organizationRepoProvider,
      Provider<AmplitudeWrapper> amplitudeWrapperProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<PermissionsRepo> permissionsRepoProvider) {
    this.viewStateFactoryProvider = viewStateFactoryProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.dataStoreWrapperProvider = dataStoreWrapperProvider;
    this.organizationRepoProvider = organizationRepoProvider;
    this.amplitudeWrapperProvider = amplitudeWrapperProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.permissionsRepoProvider = permissionsRepoProvider;
  }

  @Override
  public BottomIntroductionViewModel get() {
    // Resolves the Providers in field order, with one get() on each per call, so every view model
    // receives the dependencies current at that moment. Unscoped dependencies are new objects each
    // time, while scoped ones are shared across view models.
    return newInstance(viewStateFactoryProvider.get(), eventFactoryProvider.get(), dataStoreWrapperProvider.get(), organizationRepoProvider.get(), amplitudeWrapperProvider.get(), locationManagerProvider.get(), permissionsRepoProvider.get());
  }

  public static BottomIntroductionViewModel_Factory create(
      Provider<BottomNavigationFragmentViewStateFactory> viewStateFactoryProvider,
      Provider<BottomIntroductionEventFactory> eventFactoryProvider,
      Provider<DataStoreWrapper> dataStoreWrapperProvider,
      Provider<OrganizationRepo> organizationRepoProvider,
      Provider<AmplitudeWrapper> amplitudeWrapperProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<PermissionsRepo> permissionsRepoProvider) {
    // This does the same as calling the constructor: both only store the seven Providers.
    return new BottomIntroductionViewModel_Factory(viewStateFactoryProvider, eventFactoryProvider, dataStoreWrapperProvider, organizationRepoProvider, amplitudeWrapperProvider, locationManagerProvider, permissionsRepoProvider);
  }

  public static BottomIntroductionViewModel newInstance(
      BottomNavigationFragmentViewStateFactory viewStateFactory,
      BottomIntroductionEventFactory eventFactory, DataStoreWrapper dataStoreWrapper,
      OrganizationRepo organizationRepo, AmplitudeWrapper amplitudeWrapper,
      LocationManager locationManager, PermissionsRepo permissionsRepo) {
    // The arguments are forwarded unchanged, and all seven parameter types differ, so any
    // misordering is caught at compile time.
    return new BottomIntroductionViewModel(viewStateFactory, eventFactory, dataStoreWrapper, organizationRepo, amplitudeWrapper, locationManager, permissionsRepo);
  }
}
