/*
 * Registers DialerViewModel with Hilt's view-model maps through two Dagger modules. KeyModule adds
 * the class to the key set marked by HiltViewModelMap.KeySet, and BindsModule binds a
 * DialerViewModel as a ViewModel in the map marked by HiltViewModelMap. Both use LazyClassKey with
 * DialerViewModel.class, so the two entries share one key.
 */
package com.lanvaria.ionicapp410897.ui.phones.dialer;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DialerViewModel_HiltModules {
  /**
   * The private constructor leaves the outer class as a namespace for the two modules.
   */
  private DialerViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DialerViewModel.class)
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
    @LazyClassKey(DialerViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DialerViewModel vm);
  }
}
