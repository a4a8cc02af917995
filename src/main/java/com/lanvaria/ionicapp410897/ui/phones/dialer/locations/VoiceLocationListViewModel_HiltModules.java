/*
 * Registers VoiceLocationListViewModel with Hilt's view-model maps. KeyModule adds the class to
 * the HiltViewModelMap.KeySet set, and BindsModule binds the view model as a ViewModel in the
 * HiltViewModelMap map. Both entries use LazyClassKey with VoiceLocationListViewModel.class, so
 * they share one key.
 */
package com.lanvaria.ionicapp410897.ui.phones.dialer.locations;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class VoiceLocationListViewModel_HiltModules {
  /**
   * The private constructor keeps the outer class a holder for the two modules only.
   */
  private VoiceLocationListViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(VoiceLocationListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(VoiceLocationListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(VoiceLocationListViewModel vm);
  }
}
