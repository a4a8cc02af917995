/*
 * Builds ReviewsViewModel objects for Dagger from ten dependencies. The constructor, or the static
 * create(), stores one Provider per dependency. Each get() then asks every Provider for a value,
 * in the order of the view model's constructor parameters, and passes the values to newInstance(),
 * which calls that constructor directly. Nothing is cached here, so every get() yields a new view
 * model. Whether the dependencies themselves are shared between view models depends on how each
 * Provider is scoped.
 */
package com.lanvaria.ionicapp410897.ui.reviews;

import com.lanvaria.ionicapp410897.AmplitudeWrapper;
import com.lanvaria.ionicapp410897.CurrentUserRepo;
import com.lanvaria.ionicapp410897.DataStoreWrapper;
import com.lanvaria.ionicapp410897.LocationManager;
import com.lanvaria.ionicapp410897.common.MainActivityCallWarningBannerModel;
import com.lanvaria.ionicapp410897.data.LocationsRepo;
import com.lanvaria.ionicapp410897.data.ReviewsRepo;
import com.lanvaria.ionicapp410897.data.permissions.PermissionsRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReviewsViewModel_Factory implements Factory<ReviewsViewModel> {
  /**
   * The Providers are held rather than resolved, so dependency values are fetched at each get()
   * and not when the factory is built.
   */
  private final Provider<ReviewsEventFactory> eventFactoryProvider;

  private final Provider<ReviewsRepo> reviewsRepoProvider;

  private final Provider<CurrentUserRepo> currentUserRepoProvider;

  private final Provider<ReviewsFragmentStateFactory> stateFactoryProvider;

  private final Provider<LocationManager> locationManagerProvider;

  private final Provider<LocationsRepo> locationsRepoProvider;

  private final Provider<DataStoreWrapper> dataStoreWrapperProvider;

  private final Provider<AmplitudeWrapper> amplitudeWrapperProvider;

  private final Provider<PermissionsRepo> permissionsRepoProvider;

  private final Provider<MainActivityCallWarningBannerModel> mainActivityCallWarningBannerModelProvider;

  /**
   * Only stores the references; no Provider.get() is called here, so creating the factory does not
   * resolve any dependency.
   */
  public ReviewsViewModel_Factory(Provider<ReviewsEventFactory> eventFactoryProvider,
      Provider<ReviewsRepo> reviewsRepoProvider,
      Provider<CurrentUserRepo> currentUserRepoProvider,
      Provider<ReviewsFragmentStateFactory> stateFactoryProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<LocationsRepo> locationsRepoProvider,
      Provider<DataStoreWrapper> dataStoreWrapperProvider,
      Provider<AmplitudeWrapper> amplitudeWrapperProvider,
      Provider<PermissionsRepo> permissionsRepoProvider,
      Provider<MainActivityCallWarningBannerModel> mainActivityCallWarningBannerModelProvider) {
    this.eventFactoryProvider = eventFactoryProvider;
    this.reviewsRepoProvider = reviewsRepoProvider;
    this.currentUserRepoProvider = currentUserRepoProvider;
    this.stateFactoryProvider = stateFactoryProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.locationsRepoProvider = locationsRepoProvider;
    this.dataStoreWrapperProvider = dataStoreWrapperProvider;
    this.amplitudeWrapperProvider = amplitudeWrapperProvider;
    this.permissionsRepoProvider = permissionsRepoProvider;
    this.mainActivityCallWarningBannerModelProvider = mainActivityCallWarningBannerModelProvider;
  }

  @Override
  public ReviewsViewModel get() {
    // Calls each Provider once per invocation, left to right. The ten parameter types are all
    // distinct, so passing the values in the wrong order would fail to compile instead of silently
    // swapping dependencies.
    return newInstance(eventFactoryProvider.get(), reviewsRepoProvider.get(), currentUserRepoProvider.get(), stateFactoryProvider.get(), locationManagerProvider.get(), locationsRepoProvider.get(), dataStoreWrapperProvider.get(), amplitudeWrapperProvider.get(), permissionsRepoProvider.get(), mainActivityCallWarningBannerModelProvider.get());
  }

  /**
   * Returns a new factory on every call, unlike the dependency-free factories in this package,
   * which share one instance through a holder class.
   */
  public static ReviewsViewModel_Factory create(
      Provider<ReviewsEventFactory> eventFactoryProvider,
      Provider<ReviewsRepo> reviewsRepoProvider,
      Provider<CurrentUserRepo> currentUserRepoProvider,
      Provider<ReviewsFragmentStateFactory> stateFactoryProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<LocationsRepo> locationsRepoProvider,
      Provider<DataStoreWrapper> dataStoreWrapperProvider,
      Provider<AmplitudeWrapper> amplitudeWrapperProvider,
      Provider<PermissionsRepo> permissionsRepoProvider,
      Provider<MainActivityCallWarningBannerModel> mainActivityCallWarningBannerModelProvider) {
    return new ReviewsViewModel_Factory(eventFactoryProvider, reviewsRepoProvider, currentUserRepoProvider, stateFactoryProvider, locationManagerProvider, locationsRepoProvider, dataStoreWrapperProvider, amplitudeWrapperProvider, permissionsRepoProvider, mainActivityCallWarningBannerModelProvider);
  }

  /**
   * Takes values that are already resolved, so a caller can build the view model without any
   * Providers. It adds no checks or defaults beyond the ReviewsViewModel constructor itself.
   */
  public static ReviewsViewModel newInstance(ReviewsEventFactory eventFactory,
      ReviewsRepo reviewsRepo, CurrentUserRepo currentUserRepo,
      ReviewsFragmentStateFactory stateFactory, LocationManager locationManager,
      LocationsRepo locationsRepo, DataStoreWrapper dataStoreWrapper,
      AmplitudeWrapper amplitudeWrapper, PermissionsRepo permissionsRepo,
      MainActivityCallWarningBannerModel mainActivityCallWarningBannerModel) {
    return new ReviewsViewModel(eventFactory, reviewsRepo, currentUserRepo, stateFactory, locationManager, locationsRepo, dataStoreWrapper, amplitudeWrapper, permissionsRepo, mainActivityCallWarningBannerModel);
  }
}
