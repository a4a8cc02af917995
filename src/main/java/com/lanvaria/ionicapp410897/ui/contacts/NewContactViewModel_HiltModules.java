/*
 * Registers NewContactViewModel with Hilt through two Dagger modules. BindsModule binds the view
 * model into the HiltViewModelMap under its class key. KeyModule adds the same class key, with the
 * value true, to the map's key set. Both modules have private constructors, so Dagger uses them
 * only for their declarations.
 */
package com.lanvaria.ionicapp410897.ui.contacts;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class NewContactViewModel_HiltModules {
  private NewContactViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(NewContactViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(NewContactViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(NewContactViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is a constant true; what matters is the class key recorded in the key set.
      return true;
    }
  }
}
