/*
 * Registers ActiveCallViewModel with Hilt under a lazy key for its class: BindsModule maps that
 * key to the injected view model as a ViewModel, and KeyModule marks the same key present in the
 * key set by providing true.
 */
package com.lanvaria.ionicapp410897.ui.phones.activeCall;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ActiveCallViewModel_HiltModules {
  /**
   * Private, so the outer class only groups the two nested modules and cannot be instantiated.
   */
  private ActiveCallViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ActiveCallViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ActiveCallViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ActiveCallViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
