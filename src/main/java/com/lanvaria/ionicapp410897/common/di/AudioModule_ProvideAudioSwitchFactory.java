/*
 * Supplies an `AudioSwitch` by calling `provideAudioSwitch` on the `AudioModule` instance held by
 * this factory, passing a Context taken from the provider at each `get()`. A null result throws
 * through `checkNotNullFromProvides`. The factory stores nothing else, so any single-instance
 * behaviour must come from outside it.
 */
package com.lanvaria.ionicapp410897.common.di;

import android.content.Context;

import com.twilio.audioswitch.AudioSwitch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AudioModule_ProvideAudioSwitchFactory implements Factory<AudioSwitch> {
  // The module is an object instance passed in, not a singleton, so every factory built by
  // `create` uses whichever module it was given.
  private final AudioModule module;

  private final Provider<Context> contextProvider;

  public AudioModule_ProvideAudioSwitchFactory(AudioModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AudioSwitch get() {
    return provideAudioSwitch(module, contextProvider.get());
  }

  public static AudioModule_ProvideAudioSwitchFactory create(AudioModule module,
      Provider<Context> contextProvider) {
    return new AudioModule_ProvideAudioSwitchFactory(module, contextProvider);
  }

  public static AudioSwitch provideAudioSwitch(AudioModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideAudioSwitch(context));
  }
}
