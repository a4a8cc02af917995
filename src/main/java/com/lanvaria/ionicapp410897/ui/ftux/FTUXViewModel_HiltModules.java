/*
 * Registers FTUXViewModel with Hilt's ViewModel lookup. BindsModule puts the view model into the
 * ViewModel map under its class key. KeyModule adds that same class key to the key set with the
 * value true, so the key is listed without the model being built.
 */
package com.lanvaria.ionicapp410897.ui.ftux;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FTUXViewModel_HiltModules {
  private FTUXViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FTUXViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FTUXViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FTUXViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
