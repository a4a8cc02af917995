/*
 * Dagger module that exposes singleton Firebase Messaging, Analytics and Remote Config instances.
 * Before Remote Config is returned, it gets a one-hour minimum fetch interval and defaults loaded
 * from XML.
 */
package com.lanvaria.ionicapp410897.common.di

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.lanvaria.ionicapp410897.R
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object FirebaseModule {
  @Provides
  @Singleton
  fun provideFirebaseMessaging(): FirebaseMessaging = FirebaseMessaging.getInstance()

  @Provides
  @Singleton
  fun provideFirebaseAnalytics(): FirebaseAnalytics = Firebase.analytics

  @Provides
  @Singleton
  fun provideFirebaseRemoteConfig(): FirebaseRemoteConfig {
    val firebaseRemoteConfig: FirebaseRemoteConfig

    val configSettings =
      FirebaseRemoteConfigSettings
        .Builder()
        .apply {
          // With 3600 seconds, a fetch made within an hour of the last successful one is answered
          // from the cache.
          minimumFetchIntervalInSeconds = 3600L
        }.build()

    firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
    // Both setters run asynchronously and are not awaited, so early readers may see values before
    // these settings or defaults apply.
    firebaseRemoteConfig.setConfigSettingsAsync(configSettings)
    firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)

    return firebaseRemoteConfig
  }
}
