/*
 * Builds SearchViewModel objects for Dagger from seven providers. The constructor or create only
 * stores the providers. Each get call then asks every provider for a value in the constructor's
 * parameter order and passes the values to newInstance, which calls the SearchViewModel
 * constructor. Nothing is cached here, so each get yields a new view model. Whether its
 * dependencies are shared depends on how the supplied providers are scoped.
 */
package com.lanvaria.ionicapp410897.ui.search;

import com.lanvaria.ionicapp410897.AmplitudeWrapper;
import com.lanvaria.ionicapp410897.DataStoreWrapper;
import com.lanvaria.ionicapp410897.LocationManager;
import com.lanvaria.ionicapp410897.data.LocationsRepo;
import com.lanvaria.ionicapp410897.data.conversations.ConversationsRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  /**
   * Providers are kept instead of values so that each lookup waits until get is called. All seven
   * fields are final and are set only by the constructor.
   */
  private final Provider<SearchFragmentStateFactory> stateFactoryProvider;

  private final Provider<SearchFragmentEventFactory> eventFactoryProvider;

  private final Provider<ConversationsRepo> conversationsRepoProvider;

  private final Provider<LocationManager> locationManagerProvider;

  private final Provider<DataStoreWrapper> dataStoreWrapperProvider;

  private final Provider<AmplitudeWrapper> amplitudeWrapperProvider;

  private final Provider<LocationsRepo> locationsRepoProvider;

  public SearchViewModel_Factory(Provider<SearchFragmentStateFactory> stateFactoryProvider,
      Provider<SearchFragmentEventFactory> eventFactoryProvider,
      Provider<ConversationsRepo> conversationsRepoProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<DataStoreWrapper> dataStoreWrapperProvider,
      Provider<AmplitudeWrapper> amplitudeWrapperProvider,
      Provider<LocationsRepo> locationsRepoProvider) {
    this.stateFactoryProvider = stateFactoryProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.conversationsRepoProvider = conversationsRepoProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.dataStoreWrapperProvider = dataStoreWrapperProvider;
    this.amplitudeWrapperProvider = amplitudeWrapperProvider;
    this.locationsRepoProvider = locationsRepoProvider;
  }

  /**
   * Java evaluates arguments left to right, so the providers are resolved from the state factory
   * first to the locations repo last. If any provider throws, no view model is created and the
   * providers after it are not queried.
   */
  @Override
  public SearchViewModel get() {
    return newInstance(stateFactoryProvider.get(), eventFactoryProvider.get(), conversationsRepoProvider.get(), locationManagerProvider.get(), dataStoreWrapperProvider.get(), amplitudeWrapperProvider.get(), locationsRepoProvider.get());
  }

  /**
   * Static entry point that wraps the given providers without resolving them. Unlike the
   * no-argument factories, it returns a new factory on each call.
   */
  public static SearchViewModel_Factory create(
      Provider<SearchFragmentStateFactory> stateFactoryProvider,
      Provider<SearchFragmentEventFactory> eventFactoryProvider,
      Provider<ConversationsRepo> conversationsRepoProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<DataStoreWrapper> dataStoreWrapperProvider,
      Provider<AmplitudeWrapper> amplitudeWrapperProvider,
      Provider<LocationsRepo> locationsRepoProvider) {
    return new SearchViewModel_Factory(stateFactoryProvider, eventFactoryProvider, conversationsRepoProvider, locationManagerProvider, dataStoreWrapperProvider, amplitudeWrapperProvider, locationsRepoProvider);
  }

  /**
   * Calls the constructor directly, for callers that already hold the dependencies and want to
   * skip the providers.
   */
  public static SearchViewModel newInstance(SearchFragmentStateFactory stateFactory,
      SearchFragmentEventFactory eventFactory, ConversationsRepo conversationsRepo,
      LocationManager locationManager, DataStoreWrapper dataStoreWrapper,
      AmplitudeWrapper amplitudeWrapper, LocationsRepo locationsRepo) {
    return new SearchViewModel(stateFactory, eventFactory, conversationsRepo, locationManager, dataStoreWrapper, amplitudeWrapper, locationsRepo);
  }
}
