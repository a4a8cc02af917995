/*
 * Exposes the RecentTransferDeviceDao from RoomModule to dependency injection. get() resolves the
 * AppDatabase provider and calls the module's provideRecentTransferDeviceDao with it. The returned
 * DAO passes a non-null check before it is handed out.
 */
package com.lanvaria.ionicapp410897.data;

import com.lanvaria.ionicapp410897.common.daos.RecentTransferDeviceDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RoomModule_ProvideRecentTransferDeviceDaoFactory implements Factory<RecentTransferDeviceDao> {
  private final RoomModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public RoomModule_ProvideRecentTransferDeviceDaoFactory(RoomModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public RecentTransferDeviceDao get() {
    // A fresh provider lookup happens on every call, so caching of the database is left to the
    // provider.
    return provideRecentTransferDeviceDao(module, appDatabaseProvider.get());
  }

  public static RoomModule_ProvideRecentTransferDeviceDaoFactory create(RoomModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new RoomModule_ProvideRecentTransferDeviceDaoFactory(module, appDatabaseProvider);
  }

  public static RecentTransferDeviceDao provideRecentTransferDeviceDao(RoomModule instance,
      AppDatabase appDatabase) {
    // A null DAO from the module becomes a NullPointerException here rather than being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideRecentTransferDeviceDao(appDatabase));
  }
}
