/*
 * Supplies AppUpdateWrapper objects. On each get call it resolves an AppUpdateManager from its
 * provider and passes it to the wrapper's constructor through newInstance.
 */
package com.lanvaria.ionicapp410897;

import com.google.android.play.core.appupdate.AppUpdateManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppUpdateWrapper_Factory implements Factory<AppUpdateWrapper> {
  private final Provider<AppUpdateManager> appUpdateManagerProvider;

  public AppUpdateWrapper_Factory(Provider<AppUpdateManager> appUpdateManagerProvider) {
    this.appUpdateManagerProvider = appUpdateManagerProvider;
  }

  @Override
  public AppUpdateWrapper get() {
    // The provider is consulted on every call, so this factory keeps no instance between calls.
    return newInstance(appUpdateManagerProvider.get());
  }

  public static AppUpdateWrapper_Factory create(
      Provider<AppUpdateManager> appUpdateManagerProvider) {
    return new AppUpdateWrapper_Factory(appUpdateManagerProvider);
  }

  public static AppUpdateWrapper newInstance(AppUpdateManager appUpdateManager) {
    return new AppUpdateWrapper(appUpdateManager);
  }
}
