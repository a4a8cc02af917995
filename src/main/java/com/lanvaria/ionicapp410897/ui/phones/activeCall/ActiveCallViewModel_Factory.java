/*
 * Supplies ActiveCallViewModel objects from nine dependency providers. The constructor only stores
 * them. get() resolves all nine in parameter order and passes the values to newInstance, which
 * calls the ActiveCallViewModel constructor, so each get() yields a new view model. create() is
 * the static way to build the factory, and newInstance serves callers that already hold the
 * dependencies.
 */
package com.lanvaria.ionicapp410897.ui.phones.activeCall;

import com.lanvaria.ionicapp410897.CurrentUserRepo;
import com.lanvaria.ionicapp410897.DataDogWrapper;
import com.lanvaria.ionicapp410897.ResourcesProvider;
import com.lanvaria.ionicapp410897.data.phones.PhonesRepo;
import com.lanvaria.ionicapp410897.ui.auth.AuthRepo;
import com.lanvaria.ionicapp410897.ui.phones.CallsManager;
import com.lanvaria.ionicapp410897.ui.phones.common.PhonesAnalytics;
import com.twilio.audioswitch.AudioSwitch;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActiveCallViewModel_Factory implements Factory<ActiveCallViewModel> {
  private final Provider<CallsManager> callsManagerProvider;

  private final Provider<CurrentUserRepo> currentUserRepoProvider;

  private final Provider<AuthRepo> authRepoProvider;

  private final Provider<PhonesRepo> phonesRepoProvider;

  /**
   * A Provider whose value is a ResourcesProvider, not a ResourcesProvider itself; get() unwraps
   * it once for each view model it builds.
   */
  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<DataDogWrapper> dataDogWrapperProvider;

  /**
   * Asked once per view model like the others; whether several view models share one
   * ActiveCallModelFactory depends on how this provider is bound.
   */
  private final Provider<ActiveCallModelFactory> modelFactoryProvider;

  private final Provider<AudioSwitch> audioSwitchProvider;

  private final Provider<PhonesAnalytics> phonesAnalyticsProvider;

  /**
   * Stores the providers without calling any, so nothing is resolved until get() runs.
   */
  public ActiveCallViewModel_Factory(Provider<CallsManager> callsManagerProvider,
      Provider<CurrentUserRepo> currentUserRepoProvider, Provider<AuthRepo> authRepoProvider,
      Provider<PhonesRepo> phonesRepoProvider, Provider<ResourcesProvider> resourcesProvider,
      Provider<DataDogWrapper> dataDogWrapperProvider,
      Provider<ActiveCallModelFactory> modelFactoryProvider,
      Provider<AudioSwitch> audioSwitchProvider,
      Provider<PhonesAnalytics> phonesAnalyticsProvider) {
    this.callsManagerProvider = callsManagerProvider;
    this.currentUserRepoProvider = currentUserRepoProvider;
    this.authRepoProvider = authRepoProvider;
    this.phonesRepoProvider = phonesRepoProvider;
    this.resourcesProvider = resourcesProvider;
    this.dataDogWrapperProvider = dataDogWrapperProvider;
    this.modelFactoryProvider = modelFactoryProvider;
    this.audioSwitchProvider = audioSwitchProvider;
    this.phonesAnalyticsProvider = phonesAnalyticsProvider;
  }

  @Override
  public ActiveCallViewModel get() {
    // Arguments are evaluated left to right, so the providers are asked in the listed order; if
    // one throws, the later ones are skipped and no view model is built.
    return newInstance(callsManagerProvider.get(), currentUserRepoProvider.get(), authRepoProvider.get(), phonesRepoProvider.get(), resourcesProvider.get(), dataDogWrapperProvider.get(), modelFactoryProvider.get(), audioSwitchProvider.get(), phonesAnalyticsProvider.get());
  }

  /**
   * Each of the nine parameters has a distinct Provider type, so passing them in the wrong order
   * fails to compile rather than miswiring the view model.
   */
  public static ActiveCallViewModel_Factory create(Provider<CallsManager> callsManagerProvider,
      Provider<CurrentUserRepo> currentUserRepoProvider, Provider<AuthRepo> authRepoProvider,
      Provider<PhonesRepo> phonesRepoProvider, Provider<ResourcesProvider> resourcesProvider,
      Provider<DataDogWrapper> dataDogWrapperProvider,
      Provider<ActiveCallModelFactory> modelFactoryProvider,
      Provider<AudioSwitch> audioSwitchProvider,
      Provider<PhonesAnalytics> phonesAnalyticsProvider) {
    return new ActiveCallViewModel_Factory(callsManagerProvider, currentUserRepoProvider, authRepoProvider, phonesRepoProvider, resourcesProvider, dataDogWrapperProvider, modelFactoryProvider, audioSwitchProvider, phonesAnalyticsProvider);
  }

  /**
   * Forwards its arguments unchanged and without null checks to the ActiveCallViewModel
   * constructor; get() also goes through here, so both paths construct the view model identically.
   */
  public static ActiveCallViewModel newInstance(CallsManager callsManager,
      CurrentUserRepo currentUserRepo, AuthRepo authRepo, PhonesRepo phonesRepo,
      ResourcesProvider resourcesProvider, DataDogWrapper dataDogWrapper,
      ActiveCallModelFactory modelFactory, AudioSwitch audioSwitch,
      PhonesAnalytics phonesAnalytics) {
    return new ActiveCallViewModel(callsManager, currentUserRepo, authRepo, phonesRepo, resourcesProvider, dataDogWrapper, modelFactory, audioSwitch, phonesAnalytics);
  }
}
