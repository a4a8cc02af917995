/*
 * Dagger module that hands platform system services to injected classes, each bound once per
 * singleton component. The first six look the service up by name constant and cast it to a
 * non-null type. The last three wrap a class-based lookup in Optional, so the injected code must
 * test for presence itself. Providers use either the Application or the application-qualified
 * Context, both supplied by Hilt.
 */
package com.lanvaria.ionicapp410897.common.di

import android.app.Application
import android.app.KeyguardManager
import android.app.NotificationManager
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.ShortcutManager
import android.media.Ringtone
import android.media.RingtoneManager
import android.net.ConnectivityManager
import android.os.Vibrator
import android.telecom.TelecomManager
import android.telephony.TelephonyManager
import android.view.WindowManager
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Optional
import javax.inject.Singleton

@Module
class SystemServicesModule {
  @Provides
  @Singleton
  fun provideClipboardManager(app: Application): ClipboardManager =
    app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

  @Provides
  @Singleton
  fun provideConnectivityManager(app: Application): ConnectivityManager =
    app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

  @Provides
  @Singleton
  fun provideKeyguardService(app: Application): KeyguardManager =
    app.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager

  @Provides
  @Singleton
  fun provideNotificationManager(app: Application): NotificationManager =
    app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

  @Provides
  @Singleton
  fun provideVibrator(app: Application): Vibrator =
    app.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

  @Provides
  @Singleton
  fun provideWindowManager(app: Application): WindowManager =
    app.getSystemService(Context.WINDOW_SERVICE) as WindowManager

  /**
   * Singleton, so the connection that plays the ringtone and CallsManager that stops it share one.
   * Empty when the device has no default ringtone.
   */
  @Provides
  @Singleton
  fun provideRingtoneOptional(app: Application): Optional<Ringtone> =
    Optional.ofNullable(
      RingtoneManager.getRingtone(app, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE))
    )

  /**
   * The class-based getSystemService returns null when the service is unavailable, and ofNullable
   * turns that null into an empty Optional instead of failing.
   */
  @Provides
  @Singleton
  fun provideOptionalShortcutManager(@ApplicationContext context: Context): Optional<ShortcutManager> =
    Optional.ofNullable(context.getSystemService(ShortcutManager::class.java))

  /**
   * This uses the same null-to-empty wrapping as the shortcut provider; callers should call
   * isPresent before using the TelecomManager.
   */
  @Provides
  @Singleton
  fun provideOptionalTelecomService(@ApplicationContext context: Context): Optional<TelecomManager> =
    Optional.ofNullable(context.getSystemService(TelecomManager::class.java))

  /**
   * An empty Optional here means the lookup returned no TelephonyManager on this device.
   */
  @Provides
  @Singleton
  fun provideOptionalTelephonyService(@ApplicationContext context: Context): Optional<TelephonyManager> =
    Optional.ofNullable(context.getSystemService(TelephonyManager::class.java))
}
