/*
 * Fills the dependency fields of a PodiumApp that already exists, for Dagger. The constructor only
 * stores seventeen providers. injectMembers then takes one value from each provider in a fixed
 * order and passes it to a matching static method that assigns one PodiumApp field. The static
 * methods can also be called alone to set a single field, and each carries an
 * InjectedFieldSignature naming the field it writes.
 */
package com.lanvaria.ionicapp410897;

import dagger.internal.InjectedFieldSignature;
import android.content.pm.ShortcutManager;

import com.lanvaria.ionicapp410897.common.ApplicationEventBus;
import com.lanvaria.ionicapp410897.common.DoNotDisturbPublisher;
import com.lanvaria.ionicapp410897.common.FeatureFlagsWrapper;
import com.lanvaria.ionicapp410897.common.FirebaseAnalyticsWrapper;
import com.lanvaria.ionicapp410897.common.di.Main;
import com.lanvaria.ionicapp410897.common.di.ProcessLifecycleScope;
import com.lanvaria.ionicapp410897.common.fcm.NotificationHubRegistrationManager;
import com.lanvaria.ionicapp410897.data.permissions.PermissionsRepo;
import com.lanvaria.ionicapp410897.data.phones.PhonesRepo;
import com.lanvaria.ionicapp410897.domain.auth.LogoutUseCase;
import com.lanvaria.ionicapp410897.notifications.OneSignalWrapper;
import com.lanvaria.ionicapp410897.ui.phones.TwilioWrapper;
import com.lanvaria.ionicapp410897.ui.settings.SettingsRepo;

import dagger.MembersInjector;

import java.util.Optional;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class PodiumApp_MembersInjector implements MembersInjector<PodiumApp> {
  /**
   * One provider per injected PodiumApp field. The declaration order here matches the order
   * injectMembers uses.
   */
  private final Provider<OneSignalWrapper> oneSignalWrapperProvider;

  private final Provider<AmplitudeWrapper> amplitudeWrapperProvider;

  private final Provider<DataDogWrapper> dataDogWrapperProvider;

  private final Provider<SettingsRepo> settingsRepoProvider;

  private final Provider<PhonesRepo> phonesRepoProvider;

  private final Provider<DoNotDisturbPublisher> doNotDisturbPublisherProvider;

  private final Provider<DataStoreWrapper> dataStoreWrapperProvider;

  private final Provider<TwilioWrapper> twilioWrapperProvider;

  private final Provider<PermissionsRepo> permissionsRepoProvider;

  private final Provider<FirebaseAnalyticsWrapper> firebaseAnalyticsWrapperProvider;

  private final Provider<FeatureFlagsWrapper> featureFlagsWrapperProvider;

  /**
   * Must supply the CoroutineScope bound under the ProcessLifecycleScope qualifier, which the
   * matching inject method carries.
   */
  private final Provider<CoroutineScope> processScopeProvider;

  /**
   * Must supply the dispatcher qualified with Main, as marked on injectUiDispatcher.
   */
  private final Provider<CoroutineDispatcher> uiDispatcherProvider;

  /**
   * Supplies an Optional, so PodiumApp can receive an empty value when no ShortcutManager is
   * available and has to handle that case.
   */
  private final Provider<Optional<ShortcutManager>> optionalShortcutManagerProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<ApplicationEventBus> applicationEventBusProvider;

  private final Provider<NotificationHubRegistrationManager> notificationHubRegistrationManagerProvider;

  /**
   * Only stores the providers. No provider is queried until injectMembers runs, so building the
   * injector has no side effects on the dependencies.
   */
  public PodiumApp_MembersInjector(Provider<OneSignalWrapper> oneSignalWrapperProvider,
      Provider<AmplitudeWrapper> amplitudeWrapperProvider,
      Provider<DataDogWrapper> dataDogWrapperProvider,
      Provider<SettingsRepo> settingsRepoProvider, Provider<PhonesRepo> phonesRepoProvider,
      Provider<DoNotDisturbPublisher> doNotDisturbPublisherProvider,
      Provider<DataStoreWrapper> dataStoreWrapperProvider,
      Provider<TwilioWrapper> twilioWrapperProvider, Provider<PermissionsRepo> permissionsRepoProvider,
      Provider<FirebaseAnalyticsWrapper> firebaseAnalyticsWrapperProvider,
      Provider<FeatureFlagsWrapper> featureFlagsWrapperProvider,
      Provider<CoroutineScope> processScopeProvider,
      Provider<CoroutineDispatcher> uiDispatcherProvider,
      Provider<Optional<ShortcutManager>> optionalShortcutManagerProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<ApplicationEventBus> applicationEventBusProvider,
      Provider<NotificationHubRegistrationManager> notificationHubRegistrationManagerProvider) {
    this.oneSignalWrapperProvider = oneSignalWrapperProvider;
    this.amplitudeWrapperProvider = amplitudeWrapperProvider;
    this.dataDogWrapperProvider = dataDogWrapperProvider;
    this.settingsRepoProvider = settingsRepoProvider;
    this.phonesRepoProvider = phonesRepoProvider;
    this.doNotDisturbPublisherProvider = doNotDisturbPublisherProvider;
    this.dataStoreWrapperProvider = dataStoreWrapperProvider;
    this.twilioWrapperProvider = twilioWrapperProvider;
    this.permissionsRepoProvider = permissionsRepoProvider;
    this.firebaseAnalyticsWrapperProvider = firebaseAnalyticsWrapperProvider;
    this.featureFlagsWrapperProvider = featureFlagsWrapperProvider;
    this.processScopeProvider = processScopeProvider;
    this.uiDispatcherProvider = uiDispatcherProvider;
    this.optionalShortcutManagerProvider = optionalShortcutManagerProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.applicationEventBusProvider = applicationEventBusProvider;
    this.notificationHubRegistrationManagerProvider = notificationHubRegistrationManagerProvider;
  }

  /**
   * Returns the MembersInjector interface rather than the concrete class, so callers rely only on
   * injectMembers. The parameter order is identical to the constructor's.
   */
  public static MembersInjector<PodiumApp> create(
      Provider<OneSignalWrapper> oneSignalWrapperProvider,
      Provider<AmplitudeWrapper> amplitudeWrapperProvider,
      Provider<DataDogWrapper> dataDogWrapperProvider,
      Provider<SettingsRepo> settingsRepoProvider, Provider<PhonesRepo> phonesRepoProvider,
      Provider<DoNotDisturbPublisher> doNotDisturbPublisherProvider,
      Provider<DataStoreWrapper> dataStoreWrapperProvider,
      Provider<TwilioWrapper> twilioWrapperProvider, Provider<PermissionsRepo> permissionsRepoProvider,
      Provider<FirebaseAnalyticsWrapper> firebaseAnalyticsWrapperProvider,
      Provider<FeatureFlagsWrapper> featureFlagsWrapperProvider,
      Provider<CoroutineScope> processScopeProvider,
      Provider<CoroutineDispatcher> uiDispatcherProvider,
      Provider<Optional<ShortcutManager>> optionalShortcutManagerProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<ApplicationEventBus> applicationEventBusProvider,
      Provider<NotificationHubRegistrationManager> notificationHubRegistrationManagerProvider) {
    return new PodiumApp_MembersInjector(oneSignalWrapperProvider, amplitudeWrapperProvider, dataDogWrapperProvider, settingsRepoProvider, phonesRepoProvider, doNotDisturbPublisherProvider, dataStoreWrapperProvider, twilioWrapperProvider, permissionsRepoProvider, firebaseAnalyticsWrapperProvider, featureFlagsWrapperProvider, processScopeProvider, uiDispatcherProvider, optionalShortcutManagerProvider, logoutUseCaseProvider, applicationEventBusProvider, notificationHubRegistrationManagerProvider);
  }

  /**
   * Calling this twice overwrites every field with new provider values. Nothing checks whether
   * PodiumApp was already injected.
   */
  @Override
  public void injectMembers(PodiumApp instance) {
    // Each provider's get() runs just before its field is set. If one throws, the fields earlier
    // in this sequence are already assigned and the later ones stay unset.
    injectOneSignalWrapper(instance, oneSignalWrapperProvider.get());
    injectAmplitudeWrapper(instance, amplitudeWrapperProvider.get());
    injectDataDogWrapper(instance, dataDogWrapperProvider.get());
    injectSettingsRepo(instance, settingsRepoProvider.get());
    injectPhonesRepo(instance, phonesRepoProvider.get());
    injectDoNotDisturbPublisher(instance, doNotDisturbPublisherProvider.get());
    injectDataStoreWrapper(instance, dataStoreWrapperProvider.get());
    injectTwilioWrapper(instance, twilioWrapperProvider.get());
    injectPermissionsRepo(instance, permissionsRepoProvider.get());
    injectFirebaseAnalyticsWrapper(instance, firebaseAnalyticsWrapperProvider.get());
    injectFeatureFlagsWrapper(instance, featureFlagsWrapperProvider.get());
    // The qualified scope and dispatcher are assigned after the wrappers and repositories above,
    // following the same order as the fields.
    injectProcessScope(instance, processScopeProvider.get());
    injectUiDispatcher(instance, uiDispatcherProvider.get());
    injectOptionalShortcutManager(instance, optionalShortcutManagerProvider.get());
    injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    injectApplicationEventBus(instance, applicationEventBusProvider.get());
    // Last assignment. After it returns, all seventeen fields hold values, unless a provider
    // itself returned null.
    injectNotificationHubRegistrationManager(instance, notificationHubRegistrationManagerProvider.get());
  }

  /**
   * Writes the field directly, so PodiumApp.oneSignalWrapper must be reachable from this package.
   * No null check is made, so a null argument is stored as is.
   */
  @InjectedFieldSignature("com.lanvaria.ionicapp410897.PodiumApp.oneSignalWrapper")
  public static void injectOneSignalWrapper(PodiumApp instance,
      OneSignalWrapper oneSignalWrapper) {
    instance.oneSignalWrapper = oneSignalWrapper;
  }

  /**
   * Plain field assignment. The string in InjectedFieldSignature has to name the same field the
   * body writes.
   */
  @InjectedFieldSignature("com.lanvaria.ionicapp410897.PodiumApp.amplitudeWrapper")
  public static void injectAmplitudeWrapper(PodiumApp instance,
      AmplitudeWrapper amplitudeWrapper) {
    instance.amplitudeWrapper = amplitudeWrapper;
  }

  /**
   * Sets only dataDogWrapper and leaves every other PodiumApp field untouched, so it can update
   * one dependency on its own.
   */
  @InjectedFieldSignature("com.lanvaria.ionicapp410897.PodiumApp.dataDogWrapper")
  public static void injectDataDogWrapper(PodiumApp instance, DataDogWrapper dataDogWrapper) {
    instance.dataDogWrapper = dataDogWrapper;
  }

  /**
   * Assigns the SettingsRepo directly with no validation or copying.
   */
  @InjectedFieldSignature("com.lanvaria.ionicapp410897.PodiumApp.settingsRepo")
  public static void injectSettingsRepo(PodiumApp instance, SettingsRepo settingsRepo) {
    instance.settingsRepo = settingsRepo;
  }

  /**
   * Stores the PhonesRepo reference on the instance, replacing any earlier value.
   */
  @InjectedFieldSignature("com.lanvaria.ionicapp410897.PodiumApp.phonesRepo")
  public static void injectPhonesRepo(PodiumApp instance, PhonesRepo phonesRepo) {
    instance.phonesRepo = phonesRepo;
  }

  /**
   * Direct assignment of the DoNotDisturbPublisher field, with no check that instance is non-null
   * beyond the dereference itself.
   */
  @InjectedFieldSignature("com.lanvaria.ionicapp410897.PodiumApp.doNotDisturbPublisher")
  public static void injectDoNotDisturbPublisher(PodiumApp instance,
      DoNotDisturbPublisher doNotDisturbPublisher) {
    instance.doNotDisturbPublisher = doNotDisturbPublisher;
  }

  /**
   * Sets the DataStoreWrapper field. The same type is also wired into LocationManager and
   * TenDlcManager through their own factories.
   */
  @InjectedFieldSignature("com.lanvaria.ionicapp410897.PodiumApp.dataStoreWrapper")
  public static void injectDataStoreWrapper(PodiumApp instance,
      DataStoreWrapper dataStoreWrapper) {
    instance.dataStoreWrapper = dataStoreWrapper;
  }

  /**
   * Stores the TwilioWrapper on PodiumApp through a direct field write.
   */
  @InjectedFieldSignature("com.lanvaria.ionicapp410897.PodiumApp.twilioWrapper")
  public static void injectTwilioWrapper(PodiumApp instance, TwilioWrapper twilioWrapper) {
    instance.twilioWrapper = twilioWrapper;
  }

  /**
   * Assigns permissionsRepo. A null instance argument causes a NullPointerException here.
   */
  @InjectedFieldSignature("com.lanvaria.ionicapp410897.PodiumApp.permissionsRepo")
  public static void injectPermissionsRepo(PodiumApp instance, PermissionsRepo permissionsRepo) {
    instance.permissionsRepo = permissionsRepo;
  }

  /**
   * Writes firebaseAnalyticsWrapper as given, with no wrapping or checks.
   */
  @InjectedFieldSignature("com.lanvaria.ionicapp410897.PodiumApp.firebaseAnalyticsWrapper")
  public static void injectFirebaseAnalyticsWrapper(PodiumApp instance,
      FirebaseAnalyticsWrapper firebaseAnalyticsWrapper) {
    instance.firebaseAnalyticsWrapper = firebaseAnalyticsWrapper;
  }

  /**
   * Direct assignment of the FeatureFlagsWrapper, which TenDlcManager_Factory also supplies to
   * TenDlcManager.
   */
  @InjectedFieldSignature("com.lanvaria.ionicapp410897.PodiumApp.featureFlagsWrapper")
  public static void injectFeatureFlagsWrapper(PodiumApp instance,
      FeatureFlagsWrapper featureFlagsWrapper) {
    instance.featureFlagsWrapper = featureFlagsWrapper;
  }

  /**
   * The ProcessLifecycleScope qualifier on this method records which CoroutineScope binding the
   * field expects. The value is stored without checks.
   */
  @InjectedFieldSignature("com.lanvaria.ionicapp410897.PodiumApp.processScope")
  @ProcessLifecycleScope
  public static void injectProcessScope(PodiumApp instance, CoroutineScope processScope) {
    instance.processScope = processScope;
  }

  /**
   * Marked with the Main qualifier to identify the dispatcher binding for uiDispatcher. It is
   * assigned as is.
   */
  @InjectedFieldSignature("com.lanvaria.ionicapp410897.PodiumApp.uiDispatcher")
  @Main
  public static void injectUiDispatcher(PodiumApp instance, CoroutineDispatcher uiDispatcher) {
    instance.uiDispatcher = uiDispatcher;
  }

  /**
   * Stores the Optional itself, which may be empty, rather than unwrapping it, so PodiumApp
   * decides what to do without a ShortcutManager.
   */
  @InjectedFieldSignature("com.lanvaria.ionicapp410897.PodiumApp.optionalShortcutManager")
  public static void injectOptionalShortcutManager(PodiumApp instance,
      Optional<ShortcutManager> optionalShortcutManager) {
    instance.optionalShortcutManager = optionalShortcutManager;
  }

  /**
   * Assigns the LogoutUseCase field directly.
   */
  @InjectedFieldSignature("com.lanvaria.ionicapp410897.PodiumApp.logoutUseCase")
  public static void injectLogoutUseCase(PodiumApp instance, LogoutUseCase logoutUseCase) {
    instance.logoutUseCase = logoutUseCase;
  }

  /**
   * Sets applicationEventBus. LocationManager_Factory passes the same type into LocationManager.
   */
  @InjectedFieldSignature("com.lanvaria.ionicapp410897.PodiumApp.applicationEventBus")
  public static void injectApplicationEventBus(PodiumApp instance,
      ApplicationEventBus applicationEventBus) {
    instance.applicationEventBus = applicationEventBus;
  }

  /**
   * Final field write used by injectMembers. Like the others, it stores the reference with no null
   * check.
   */
  @InjectedFieldSignature("com.lanvaria.ionicapp410897.PodiumApp.notificationHubRegistrationManager")
  public static void injectNotificationHubRegistrationManager(PodiumApp instance,
      NotificationHubRegistrationManager notificationHubRegistrationManager) {
    instance.notificationHubRegistrationManager = notificationHubRegistrationManager;
  }
}
