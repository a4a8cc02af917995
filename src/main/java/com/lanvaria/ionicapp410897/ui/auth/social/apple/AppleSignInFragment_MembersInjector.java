/*
 * Fills six fields of an AppleSignInFragment from six Dagger providers. The constructor only
 * stores the providers. Each injectMembers call asks every provider for a value and passes it to a
 * matching public static setter, which writes straight into the fragment's field. Because the
 * setters are static and public, other injection code can set a single field without building this
 * object. Fields are written in a fixed order, so if a provider throws, the fields before it stay
 * set and the ones after it are left untouched.
 */
package com.lanvaria.ionicapp410897.ui.auth.social.apple;

import dagger.internal.InjectedFieldSignature;
import com.lanvaria.ionicapp410897.AmplitudeWrapper;
import com.lanvaria.ionicapp410897.DataDogWrapper;
import com.lanvaria.ionicapp410897.common.ApplicationEventBus;
import com.lanvaria.ionicapp410897.common.FeatureFlagsWrapper;
import com.lanvaria.ionicapp410897.common.di.Main;
import com.lanvaria.ionicapp410897.ui.auth.AuthRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Holds no state other than the six providers, so one instance can inject any number of fragments.
 */
public final class AppleSignInFragment_MembersInjector implements MembersInjector<AppleSignInFragment> {
  private final Provider<DataDogWrapper> dataDogWrapperProvider;

  private final Provider<AmplitudeWrapper> amplitudeWrapperProvider;

  private final Provider<AuthRepo> authRepoProvider;

  private final Provider<FeatureFlagsWrapper> featureFlagsWrapperProvider;

  private final Provider<ApplicationEventBus> applicationEventBusProvider;

  private final Provider<CoroutineDispatcher> uiDispatcherProvider;

  /**
   * Keeps the providers without calling them, so no dependency is resolved, and no provider
   * failure can surface, until injectMembers runs.
   */
  public AppleSignInFragment_MembersInjector(Provider<DataDogWrapper> dataDogWrapperProvider,
      Provider<AmplitudeWrapper> amplitudeWrapperProvider, Provider<AuthRepo> authRepoProvider,
      Provider<FeatureFlagsWrapper> featureFlagsWrapperProvider,
      Provider<ApplicationEventBus> applicationEventBusProvider,
      Provider<CoroutineDispatcher> uiDispatcherProvider) {
    this.dataDogWrapperProvider = dataDogWrapperProvider;
    this.amplitudeWrapperProvider = amplitudeWrapperProvider;
    this.authRepoProvider = authRepoProvider;
    this.featureFlagsWrapperProvider = featureFlagsWrapperProvider;
    this.applicationEventBusProvider = applicationEventBusProvider;
    this.uiDispatcherProvider = uiDispatcherProvider;
  }

  /**
   * Static equivalent of the constructor; it takes the providers in the same order and returns
   * them behind the MembersInjector interface.
   */
  public static MembersInjector<AppleSignInFragment> create(
      Provider<DataDogWrapper> dataDogWrapperProvider,
      Provider<AmplitudeWrapper> amplitudeWrapperProvider, Provider<AuthRepo> authRepoProvider,
      Provider<FeatureFlagsWrapper> featureFlagsWrapperProvider,
      Provider<ApplicationEventBus> applicationEventBusProvider,
      Provider<CoroutineDispatcher> uiDispatcherProvider) {
    return new AppleSignInFragment_MembersInjector(dataDogWrapperProvider, amplitudeWrapperProvider, authRepoProvider, featureFlagsWrapperProvider, applicationEventBusProvider, uiDispatcherProvider);
  }

  /**
   * Each call asks every provider afresh, so whether two fragments share the same wrapper or
   * repository object depends on each provider's scope, not on this class.
   */
  @Override
  public void injectMembers(AppleSignInFragment instance) {
    // Providers are resolved one by one in this order, and each value is assigned before the next
    // provider is called.
    injectDataDogWrapper(instance, dataDogWrapperProvider.get());
    injectAmplitudeWrapper(instance, amplitudeWrapperProvider.get());
    injectAuthRepo(instance, authRepoProvider.get());
    injectFeatureFlagsWrapper(instance, featureFlagsWrapperProvider.get());
    injectApplicationEventBus(instance, applicationEventBusProvider.get());
    injectUiDispatcher(instance, uiDispatcherProvider.get());
  }

  /**
   * Assigns the field directly, so the fragment's field must be visible from this package; the
   * annotation records the exact field this setter targets.
   */
  @InjectedFieldSignature("com.lanvaria.ionicapp410897.ui.auth.social.apple.AppleSignInFragment.dataDogWrapper")
  public static void injectDataDogWrapper(AppleSignInFragment instance,
      DataDogWrapper dataDogWrapper) {
    instance.dataDogWrapper = dataDogWrapper;
  }

  @InjectedFieldSignature("com.lanvaria.ionicapp410897.ui.auth.social.apple.AppleSignInFragment.amplitudeWrapper")
  public static void injectAmplitudeWrapper(AppleSignInFragment instance,
      AmplitudeWrapper amplitudeWrapper) {
    instance.amplitudeWrapper = amplitudeWrapper;
  }

  @InjectedFieldSignature("com.lanvaria.ionicapp410897.ui.auth.social.apple.AppleSignInFragment.authRepo")
  public static void injectAuthRepo(AppleSignInFragment instance, AuthRepo authRepo) {
    instance.authRepo = authRepo;
  }

  @InjectedFieldSignature("com.lanvaria.ionicapp410897.ui.auth.social.apple.AppleSignInFragment.featureFlagsWrapper")
  public static void injectFeatureFlagsWrapper(AppleSignInFragment instance,
      FeatureFlagsWrapper featureFlagsWrapper) {
    instance.featureFlagsWrapper = featureFlagsWrapper;
  }

  @InjectedFieldSignature("com.lanvaria.ionicapp410897.ui.auth.social.apple.AppleSignInFragment.applicationEventBus")
  public static void injectApplicationEventBus(AppleSignInFragment instance,
      ApplicationEventBus applicationEventBus) {
    instance.applicationEventBus = applicationEventBus;
  }

  @InjectedFieldSignature("com.lanvaria.ionicapp410897.ui.auth.social.apple.AppleSignInFragment.uiDispatcher")
  @Main
  public static void injectUiDispatcher(AppleSignInFragment instance,
      CoroutineDispatcher uiDispatcher) {
    instance.uiDispatcher = uiDispatcher;
  }
}
