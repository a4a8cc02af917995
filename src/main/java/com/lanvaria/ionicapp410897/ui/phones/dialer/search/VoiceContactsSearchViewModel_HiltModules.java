/*
 * Hilt modules that register VoiceContactsSearchViewModel for view model lookup: one binds the
 * instance into a map keyed by its class, and the other adds that class key to the set of known
 * keys.
 */
package com.lanvaria.ionicapp410897.ui.phones.dialer.search;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class VoiceContactsSearchViewModel_HiltModules {
  private VoiceContactsSearchViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the injected view model as a ViewModel entry under its class key, so that Hilt's view
     * model factory can find and build it.
     */
    @Binds
    @IntoMap
    @LazyClassKey(VoiceContactsSearchViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(VoiceContactsSearchViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value true only marks the key as present in the key set.
     */
    @Provides
    @IntoMap
    @LazyClassKey(VoiceContactsSearchViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
