/*
 * Builds ReviewDetailViewModel objects for Dagger from eleven dependencies. The constructor, or
 * the static create(), stores one Provider per dependency. Each get() resolves every Provider in
 * the order of the view model's constructor parameters and hands the values to newInstance(),
 * which calls that constructor. No value is cached, so every get() produces a new view model, and
 * the Providers' own scopes decide whether the dependencies behind it are shared. The parameter
 * order differs from ReviewsViewModel_Factory: the state factory comes first and the event factory
 * seventh.
 */
package com.lanvaria.ionicapp410897.ui.reviews.detail;

import com.lanvaria.ionicapp410897.AmplitudeWrapper;
import com.lanvaria.ionicapp410897.CurrentUserRepo;
import com.lanvaria.ionicapp410897.DataDogWrapper;
import com.lanvaria.ionicapp410897.LocationManager;
import com.lanvaria.ionicapp410897.data.ReviewsRepo;
import com.lanvaria.ionicapp410897.data.TemplatesRepo;
import com.lanvaria.ionicapp410897.data.permissions.PermissionsRepo;
import com.lanvaria.ionicapp410897.ui.conversations.details.composerVariables.LocalComposerVariablesCache;
import com.lanvaria.ionicapp410897.utils.PaginationRequestFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReviewDetailViewModel_Factory implements Factory<ReviewDetailViewModel> {
  /**
   * One Provider per constructor dependency, kept unresolved until get() so that each view model
   * receives values fetched at the moment it is built.
   */
  private final Provider<ReviewDetailStateFactory> stateFactoryProvider;

  private final Provider<ReviewsRepo> reviewsRepoProvider;

  private final Provider<DataDogWrapper> dataDogWrapperProvider;

  private final Provider<LocalComposerVariablesCache> localComposerVariablesCacheProvider;

  private final Provider<LocationManager> locationManagerProvider;

  private final Provider<TemplatesRepo> templatesRepoProvider;

  private final Provider<ReviewDetailEventFactory> eventFactoryProvider;

  private final Provider<CurrentUserRepo> currentUserRepoProvider;

  private final Provider<AmplitudeWrapper> amplitudeWrapperProvider;

  private final Provider<PaginationRequestFactory> paginationRequestFactoryProvider;

  private final Provider<PermissionsRepo> permissionsRepoProvider;

  /**
   * Only assigns the eleven references; no Provider is queried here.
   */
  public ReviewDetailViewModel_Factory(Provider<ReviewDetailStateFactory> stateFactoryProvider,
      Provider<ReviewsRepo> reviewsRepoProvider, Provider<DataDogWrapper> dataDogWrapperProvider,
      Provider<LocalComposerVariablesCache> localComposerVariablesCacheProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<TemplatesRepo> templatesRepoProvider,
      Provider<ReviewDetailEventFactory> eventFactoryProvider,
      Provider<CurrentUserRepo> currentUserRepoProvider,
      Provider<AmplitudeWrapper> amplitudeWrapperProvider,
      Provider<PaginationRequestFactory> paginationRequestFactoryProvider,
      Provider<PermissionsRepo> permissionsRepoProvider) {
    this.stateFactoryProvider = stateFactoryProvider;
    this.reviewsRepoProvider = reviewsRepoProvider;
    this.dataDogWrapperProvider = dataDogWrapperProvider;
    this.localComposerVariablesCacheProvider = localComposerVariablesCacheProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.templatesRepoProvider = templatesRepoProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.currentUserRepoProvider = currentUserRepoProvider;
    this.amplitudeWrapperProvider = amplitudeWrapperProvider;
    this.paginationRequestFactoryProvider = paginationRequestFactoryProvider;
    this.permissionsRepoProvider = permissionsRepoProvider;
  }

  @Override
  public ReviewDetailViewModel get() {
    // Each Provider is asked exactly once per call, left to right. All eleven parameter types
    // differ, so a misordered argument list would be rejected by the compiler rather than pass the
    // wrong dependency.
    return newInstance(stateFactoryProvider.get(), reviewsRepoProvider.get(), dataDogWrapperProvider.get(), localComposerVariablesCacheProvider.get(), locationManagerProvider.get(), templatesRepoProvider.get(), eventFactoryProvider.get(), currentUserRepoProvider.get(), amplitudeWrapperProvider.get(), paginationRequestFactoryProvider.get(), permissionsRepoProvider.get());
  }

  /**
   * Creates a new factory on every call. The shared-instance holder pattern used by the
   * no-argument factories does not apply here, because each factory carries its own Providers.
   */
  public static ReviewDetailViewModel_Factory create(
      Provider<ReviewDetailStateFactory> stateFactoryProvider,
      Provider<ReviewsRepo> reviewsRepoProvider, Provider<DataDogWrapper> dataDogWrapperProvider,
      Provider<LocalComposerVariablesCache> localComposerVariablesCacheProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<TemplatesRepo> templatesRepoProvider,
      Provider<ReviewDetailEventFactory> eventFactoryProvider,
      Provider<CurrentUserRepo> currentUserRepoProvider,
      Provider<AmplitudeWrapper> amplitudeWrapperProvider,
      Provider<PaginationRequestFactory> paginationRequestFactoryProvider,
      Provider<PermissionsRepo> permissionsRepoProvider) {
    return new ReviewDetailViewModel_Factory(stateFactoryProvider, reviewsRepoProvider, dataDogWrapperProvider, localComposerVariablesCacheProvider, locationManagerProvider, templatesRepoProvider, eventFactoryProvider, currentUserRepoProvider, amplitudeWrapperProvider, paginationRequestFactoryProvider, permissionsRepoProvider);
  }

  /**
   * Accepts already resolved values, so the view model can be built without Providers. It performs
   * no validation of its own; any null checks or setup belong to the ReviewDetailViewModel
   * constructor.
   */
  public static ReviewDetailViewModel newInstance(ReviewDetailStateFactory stateFactory,
      ReviewsRepo reviewsRepo, DataDogWrapper dataDogWrapper,
      LocalComposerVariablesCache localComposerVariablesCache, LocationManager locationManager,
      TemplatesRepo templatesRepo, ReviewDetailEventFactory eventFactory,
      CurrentUserRepo currentUserRepo, AmplitudeWrapper amplitudeWrapper,
      PaginationRequestFactory paginationRequestFactory, PermissionsRepo permissionsRepo) {
    return new ReviewDetailViewModel(stateFactory, reviewsRepo, dataDogWrapper, localComposerVariablesCache, locationManager, templatesRepo, eventFactory, currentUserRepo, amplitudeWrapper, paginationRequestFactory, permissionsRepo);
  }
}
