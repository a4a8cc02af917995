/*
 * Dagger module that supplies one scoped AudioSwitch instance, built from the application context
 * so it can be shared by injection.
 */
package com.lanvaria.ionicapp410897.common.di

import android.content.Context
import com.twilio.audioswitch.AudioSwitch
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
class AudioModule {
  @Provides
  @Singleton
  fun provideAudioSwitch(
    @ApplicationContext context: Context,
  ): AudioSwitch = AudioSwitch(context)
}
