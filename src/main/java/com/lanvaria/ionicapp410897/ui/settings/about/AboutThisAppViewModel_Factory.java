/*
 * Builds AboutThisAppViewModel objects for Dagger from seven Providers, one for each constructor
 * argument. create() or the constructor only stores the providers. Each get() then pulls one value
 * from every provider in a fixed order and passes them to newInstance(), which calls the view
 * model constructor. Nothing is cached here, so whether a dependency is shared or fresh depends on
 * the Provider that was passed in.
 */
package com.lanvaria.ionicapp410897.ui.settings.about;

import android.content.Context;

import com.lanvaria.ionicapp410897.AppUpdateWrapper;
import com.lanvaria.ionicapp410897.CurrentUserRepo;
import com.lanvaria.ionicapp410897.DataDogWrapper;
import com.lanvaria.ionicapp410897.LocationManager;
import com.lanvaria.ionicapp410897.data.permissions.PermissionsRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AboutThisAppViewModel_Factory implements Factory<AboutThisAppViewModel> {
  /**
   * Providers are held instead of values, so each dependency is looked up when get() runs rather
   * than when the factory is created.
   */
  private final Provider<CurrentUserRepo> currentUserRepoProvider;

  private final Provider<PermissionsRepo> permissionsRepoProvider;

  private final Provider<LocationManager> locationManagerProvider;

  private final Provider<DataDogWrapper> dataDogWrapperProvider;

  private final Provider<Context> appContextProvider;

  private final Provider<AppUpdateWrapper> appUpdateWrapperProvider;

  private final Provider<AboutThisAppScreenModelFactory> modelFactoryProvider;

  public AboutThisAppViewModel_Factory(Provider<CurrentUserRepo> currentUserRepoProvider,
      Provider<PermissionsRepo> permissionsRepoProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<DataDogWrapper> dataDogWrapperProvider, Provider<Context> appContextProvider,
      Provider<AppUpdateWrapper> appUpdateWrapperProvider,
      Provider<AboutThisAppScreenModelFactory> modelFactoryProvider) {
    this.currentUserRepoProvider = currentUserRepoProvider;
    this.permissionsRepoProvider = permissionsRepoProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.dataDogWrapperProvider = dataDogWrapperProvider;
    this.appContextProvider = appContextProvider;
    this.appUpdateWrapperProvider = appUpdateWrapperProvider;
    this.modelFactoryProvider = modelFactoryProvider;
  }

  @Override
  public AboutThisAppViewModel get() {
    return newInstance(currentUserRepoProvider.get(), permissionsRepoProvider.get(), locationManagerProvider.get(), dataDogWrapperProvider.get(), appContextProvider.get(), appUpdateWrapperProvider.get(), modelFactoryProvider.get());
  }

  /**
   * Static entry point that only wraps the providers; none of them is called until get().
   */
  public static AboutThisAppViewModel_Factory create(
      Provider<CurrentUserRepo> currentUserRepoProvider,
      Provider<PermissionsRepo> permissionsRepoProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<DataDogWrapper> dataDogWrapperProvider, Provider<Context> appContextProvider,
      Provider<AppUpdateWrapper> appUpdateWrapperProvider,
      Provider<AboutThisAppScreenModelFactory> modelFactoryProvider) {
    return new AboutThisAppViewModel_Factory(currentUserRepoProvider, permissionsRepoProvider, locationManagerProvider, dataDogWrapperProvider, appContextProvider, appUpdateWrapperProvider, modelFactoryProvider);
  }

  /**
   * Direct construction path for callers without providers; it passes the arguments through
   * unchanged and in the same order.
   */
  public static AboutThisAppViewModel newInstance(CurrentUserRepo currentUserRepo,
      PermissionsRepo permissionsRepo, LocationManager locationManager,
      DataDogWrapper dataDogWrapper, Context appContext, AppUpdateWrapper appUpdateWrapper,
      AboutThisAppScreenModelFactory modelFactory) {
    return new AboutThisAppViewModel(currentUserRepo, permissionsRepo, locationManager, dataDogWrapper, appContext, appUpdateWrapper, modelFactory);
  }
}
