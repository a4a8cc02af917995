/*
 * Supplies the VoicePhoneNumbersDao to dependency injection. get() pulls an AppDatabase from
 * appDatabaseProvider and passes it with the RoomModule to the static provideVoicePhoneNumbersDao.
 * That method asks the module for the DAO and throws if the module gives back null. The static
 * method can also be called directly when a caller already holds the module and database.
 */
package com.lanvaria.ionicapp410897.data;

import com.lanvaria.ionicapp410897.data.phones.VoicePhoneNumbersDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RoomModule_ProvideVoicePhoneNumbersDaoFactory implements Factory<VoicePhoneNumbersDao> {
  private final RoomModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public RoomModule_ProvideVoicePhoneNumbersDaoFactory(RoomModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public VoicePhoneNumbersDao get() {
    // This is the only place the provider is read, and it is read once per get() call.
    return provideVoicePhoneNumbersDao(module, appDatabaseProvider.get());
  }

  public static RoomModule_ProvideVoicePhoneNumbersDaoFactory create(RoomModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new RoomModule_ProvideVoicePhoneNumbersDaoFactory(module, appDatabaseProvider);
  }

  public static VoicePhoneNumbersDao provideVoicePhoneNumbersDao(RoomModule instance,
      AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.provideVoicePhoneNumbersDao(appDatabase));
  }
}
