/*
 * Holds two Hilt modules that register ScrollableFullScreenMediaViewModel with Hilt's view model
 * maps. KeyModule contributes the class key to the key set, and BindsModule maps that same key to
 * the view model, exposed as a ViewModel. Both modules use LazyClassKey on the same class, so
 * their entries refer to one key.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.media.scrollableFullScreenMedia;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ScrollableFullScreenMediaViewModel_HiltModules {
  private ScrollableFullScreenMediaViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ScrollableFullScreenMediaViewModel.class)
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
    @LazyClassKey(ScrollableFullScreenMediaViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ScrollableFullScreenMediaViewModel scrollableFullScreenMediaViewModel);
  }
}
