/*
 * Registers SsoViewModel with Hilt's view model machinery. BindsModule maps its class key to the
 * view model binding. KeyModule puts the same key into the key set with the value true.
 */
package com.lanvaria.ionicapp410897.ui.auth;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SsoViewModel_HiltModules {
  private SsoViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SsoViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SsoViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns the constant true. Only the presence of the key in the set carries meaning.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SsoViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
