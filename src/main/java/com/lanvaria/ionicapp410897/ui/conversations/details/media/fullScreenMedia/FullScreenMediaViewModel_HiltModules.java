/*
 * Registers FullScreenMediaViewModel with Hilt's view model lookup through two modules keyed by
 * the same class: BindsModule places the view model in the ViewModel map and KeyModule places true
 * in the matching key set.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.media.fullScreenMedia;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FullScreenMediaViewModel_HiltModules {
  private FullScreenMediaViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FullScreenMediaViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FullScreenMediaViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FullScreenMediaViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is always true; it only marks the class key as present.
      return true;
    }
  }
}
