/*
 * Builds FTUXViewModel instances for Dagger. The constructor and create store five Providers
 * without fetching anything from them. Each get() pulls one value from every Provider and hands
 * them to newInstance, which calls the FTUXViewModel constructor. newInstance also lets a caller
 * build the view model from values it already holds.
 */
package com.lanvaria.ionicapp410897.ui.ftux;

import com.lanvaria.ionicapp410897.AmplitudeWrapper;
import com.lanvaria.ionicapp410897.DataStoreWrapper;
import com.lanvaria.ionicapp410897.ui.auth.AuthRepo;
import com.lanvaria.ionicapp410897.utils.CommonEventFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FTUXViewModel_Factory implements Factory<FTUXViewModel> {
  private final Provider<AmplitudeWrapper> amplitudeWrapperProvider;

  private final Provider<FTUXViewStateFactory> stateFactoryProvider;

  private final Provider<AuthRepo> authRepoProvider;

  private final Provider<DataStoreWrapper> dataStoreWrapperProvider;

  private final Provider<CommonEventFactory> eventFactoryProvider;

  public FTUXViewModel_Factory(Provider<AmplitudeWrapper> amplitudeWrapperProvider,
      Provider<FTUXViewStateFactory> stateFactoryProvider, Provider<AuthRepo> authRepoProvider,
      Provider<DataStoreWrapper> dataStoreWrapperProvider,
      Provider<CommonEventFactory> eventFactoryProvider) {
    // The Providers are kept unresolved here, and nothing is fetched until get() runs.
    this.amplitudeWrapperProvider = amplitudeWrapperProvider;
    this.stateFactoryProvider = stateFactoryProvider;
    this.authRepoProvider = authRepoProvider;
    this.dataStoreWrapperProvider = dataStoreWrapperProvider;
    this.eventFactoryProvider = eventFactoryProvider;
  }

  @Override
  public FTUXViewModel get() {
    // The Providers are queried left to right on every call, so any side effects of their get()
    // calls happen in that order. Unscoped dependencies come back as new objects each time, while
    // scoped ones are shared between view models.
    return newInstance(amplitudeWrapperProvider.get(), stateFactoryProvider.get(), authRepoProvider.get(), dataStoreWrapperProvider.get(), eventFactoryProvider.get());
  }

  public static FTUXViewModel_Factory create(
      Provider<AmplitudeWrapper> amplitudeWrapperProvider,
      Provider<FTUXViewStateFactory> stateFactoryProvider, Provider<AuthRepo> authRepoProvider,
      Provider<DataStoreWrapper> dataStoreWrapperProvider,
      Provider<CommonEventFactory> eventFactoryProvider) {
    return new FTUXViewModel_Factory(amplitudeWrapperProvider, stateFactoryProvider, authRepoProvider, dataStoreWrapperProvider, eventFactoryProvider);
  }

  public static FTUXViewModel newInstance(AmplitudeWrapper amplitudeWrapper,
      FTUXViewStateFactory stateFactory, AuthRepo authRepo, DataStoreWrapper dataStoreWrapper,
      CommonEventFactory eventFactory) {
    // The arguments pass through unchanged in the order received, and all five parameter types
    // differ, so the compiler rejects any reordering.
    return new FTUXViewModel(amplitudeWrapper, stateFactory, authRepo, dataStoreWrapper, eventFactory);
  }
}
