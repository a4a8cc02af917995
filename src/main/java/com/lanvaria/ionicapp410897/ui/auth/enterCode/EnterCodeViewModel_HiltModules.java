/*
 * Registers EnterCodeViewModel with Hilt's view model lookup in two parts. BindsModule maps the
 * class key to the injected view model, and KeyModule adds the same key to the set of keys Hilt
 * knows about.
 */
package com.lanvaria.ionicapp410897.ui.auth.enterCode;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EnterCodeViewModel_HiltModules {
  private EnterCodeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EnterCodeViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EnterCodeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EnterCodeViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The key's entry in the key set marks the class as registered.
      return true;
    }
  }
}
