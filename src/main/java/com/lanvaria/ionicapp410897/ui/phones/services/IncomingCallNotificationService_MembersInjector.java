/*
 * Fills seven fields of an IncomingCallNotificationService that already exists, instead of
 * constructing it. One provider is kept per field. injectMembers takes one value from each
 * provider and writes it through a static method that assigns the service field directly, so those
 * fields cannot be private. Apart from the NotificationManager, FeatureFlagsWrapper,
 * DataDogWrapper and CallsManager it shares with the active-call service, it supplies a
 * CurrentUserRepo, a PhoneAccountHelper and a DataStoreWrapper. Values are read once per injection
 * and are not refreshed afterwards.
 */
package com.lanvaria.ionicapp410897.ui.phones.services;

import dagger.internal.InjectedFieldSignature;
import android.app.NotificationManager;

import com.lanvaria.ionicapp410897.CurrentUserRepo;
import com.lanvaria.ionicapp410897.DataDogWrapper;
import com.lanvaria.ionicapp410897.DataStoreWrapper;
import com.lanvaria.ionicapp410897.common.FeatureFlagsWrapper;
import com.lanvaria.ionicapp410897.ui.phones.CallsManager;
import com.lanvaria.ionicapp410897.ui.phones.telecom.PhoneAccountHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IncomingCallNotificationService_MembersInjector implements MembersInjector<IncomingCallNotificationService> {
  private final Provider<DataDogWrapper> dataDogWrapperProvider;

  private final Provider<CurrentUserRepo> currentUserRepoProvider;

  private final Provider<PhoneAccountHelper> phoneAccountHelperProvider;

  private final Provider<DataStoreWrapper> dataStoreWrapperProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<FeatureFlagsWrapper> featureFlagsWrapperProvider;

  private final Provider<CallsManager> callsManagerProvider;

  /**
   * Stores the providers without calling any of them, so building the injector resolves nothing
   * yet.
   */
  public IncomingCallNotificationService_MembersInjector(Provider<DataDogWrapper> dataDogWrapperProvider,
      Provider<CurrentUserRepo> currentUserRepoProvider,
      Provider<PhoneAccountHelper> phoneAccountHelperProvider,
      Provider<DataStoreWrapper> dataStoreWrapperProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<FeatureFlagsWrapper> featureFlagsWrapperProvider,
      Provider<CallsManager> callsManagerProvider) {
    this.dataDogWrapperProvider = dataDogWrapperProvider;
    this.currentUserRepoProvider = currentUserRepoProvider;
    this.phoneAccountHelperProvider = phoneAccountHelperProvider;
    this.dataStoreWrapperProvider = dataStoreWrapperProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.featureFlagsWrapperProvider = featureFlagsWrapperProvider;
    this.callsManagerProvider = callsManagerProvider;
  }

  /**
   * Same as the constructor, but typed as MembersInjector so callers depend only on injectMembers.
   */
  public static MembersInjector<IncomingCallNotificationService> create(
      Provider<DataDogWrapper> dataDogWrapperProvider,
      Provider<CurrentUserRepo> currentUserRepoProvider,
      Provider<PhoneAccountHelper> phoneAccountHelperProvider,
      Provider<DataStoreWrapper> dataStoreWrapperProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<FeatureFlagsWrapper> featureFlagsWrapperProvider,
      Provider<CallsManager> callsManagerProvider) {
    return new IncomingCallNotificationService_MembersInjector(dataDogWrapperProvider, currentUserRepoProvider, phoneAccountHelperProvider, dataStoreWrapperProvider, notificationManagerProvider, featureFlagsWrapperProvider, callsManagerProvider);
  }

  @Override
  public void injectMembers(IncomingCallNotificationService instance) {
    injectDataDogWrapper(instance, dataDogWrapperProvider.get());
    injectCurrentUserRepo(instance, currentUserRepoProvider.get());
    injectPhoneAccountHelper(instance, phoneAccountHelperProvider.get());
    injectDataStoreWrapper(instance, dataStoreWrapperProvider.get());
    injectNotificationManager(instance, notificationManagerProvider.get());
    injectFeatureFlagsWrapper(instance, featureFlagsWrapperProvider.get());
    injectCallsManager(instance, callsManagerProvider.get());
  }

  /**
   * The annotation gives the full path of the field written. It must be updated if that field is
   * renamed.
   */
  @InjectedFieldSignature("com.lanvaria.ionicapp410897.ui.phones.services.IncomingCallNotificationService.dataDogWrapper")
  public static void injectDataDogWrapper(IncomingCallNotificationService instance,
      DataDogWrapper dataDogWrapper) {
    instance.dataDogWrapper = dataDogWrapper;
  }

  /**
   * No null check is made on any of these static writers, so a null argument leaves the field
   * null.
   */
  @InjectedFieldSignature("com.lanvaria.ionicapp410897.ui.phones.services.IncomingCallNotificationService.currentUserRepo")
  public static void injectCurrentUserRepo(IncomingCallNotificationService instance,
      CurrentUserRepo currentUserRepo) {
    instance.currentUserRepo = currentUserRepo;
  }

  /**
   * Can be called directly to replace only the PhoneAccountHelper, for example in a test, without
   * touching the other fields.
   */
  @InjectedFieldSignature("com.lanvaria.ionicapp410897.ui.phones.services.IncomingCallNotificationService.phoneAccountHelper")
  public static void injectPhoneAccountHelper(IncomingCallNotificationService instance,
      PhoneAccountHelper phoneAccountHelper) {
    instance.phoneAccountHelper = phoneAccountHelper;
  }

  @InjectedFieldSignature("com.lanvaria.ionicapp410897.ui.phones.services.IncomingCallNotificationService.dataStoreWrapper")
  public static void injectDataStoreWrapper(IncomingCallNotificationService instance,
      DataStoreWrapper dataStoreWrapper) {
    // Assigns the service's dataStoreWrapper field, the fourth value written in injectMembers.
    instance.dataStoreWrapper = dataStoreWrapper;
  }

  @InjectedFieldSignature("com.lanvaria.ionicapp410897.ui.phones.services.IncomingCallNotificationService.notificationManager")
  public static void injectNotificationManager(IncomingCallNotificationService instance,
      NotificationManager notificationManager) {
    instance.notificationManager = notificationManager;
  }

  @InjectedFieldSignature("com.lanvaria.ionicapp410897.ui.phones.services.IncomingCallNotificationService.featureFlagsWrapper")
  public static void injectFeatureFlagsWrapper(IncomingCallNotificationService instance,
      FeatureFlagsWrapper featureFlagsWrapper) {
    instance.featureFlagsWrapper = featureFlagsWrapper;
  }

  /**
   * This is the last step of injectMembers. After it, all seven fields have been assigned.
   */
  @InjectedFieldSignature("com.lanvaria.ionicapp410897.ui.phones.services.IncomingCallNotificationService.callsManager")
  public static void injectCallsManager(IncomingCallNotificationService instance,
      CallsManager callsManager) {
    instance.callsManager = callsManager;
  }
}
