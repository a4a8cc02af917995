/*
 * Supplies the VoiceDevicesDao to dependency injection. get() first pulls an AppDatabase from
 * appDatabaseProvider, then passes it with the RoomModule to the static provideVoiceDevicesDao.
 * That method lets the module take the DAO from the database. Nothing is stored between calls.
 */
package com.lanvaria.ionicapp410897.data;

import com.lanvaria.ionicapp410897.data.phones.VoiceDevicesDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RoomModule_ProvideVoiceDevicesDaoFactory implements Factory<VoiceDevicesDao> {
  private final RoomModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public RoomModule_ProvideVoiceDevicesDaoFactory(RoomModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public VoiceDevicesDao get() {
    // The database is fetched on every call, so the DAO always comes from whatever AppDatabase the
    // provider currently returns.
    return provideVoiceDevicesDao(module, appDatabaseProvider.get());
  }

  public static RoomModule_ProvideVoiceDevicesDaoFactory create(RoomModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new RoomModule_ProvideVoiceDevicesDaoFactory(module, appDatabaseProvider);
  }

  public static VoiceDevicesDao provideVoiceDevicesDao(RoomModule instance,
      AppDatabase appDatabase) {
    // A null DAO from the module makes checkNotNullFromProvides throw instead of returning null.
    return Preconditions.checkNotNullFromProvides(instance.provideVoiceDevicesDao(appDatabase));
  }
}
