/*
 * Registers KeypadViewModel in Hilt's view model map through two Dagger modules. BindsModule binds
 * the concrete class as a ViewModel entry keyed by its class. KeyModule puts that same class key,
 * with the value true, into the key set.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.keypad;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Modules that add {@link KeypadViewModel} to the view model map bindings.
 */
public final class KeypadViewModel_HiltModules {
  private KeypadViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * No body is needed: the injected KeypadViewModel itself is exposed under the ViewModel type
     * as the map value.
     */
    @Binds
    @IntoMap
    @LazyClassKey(KeypadViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(KeypadViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The constant true is only the value stored for this class key in the key-set map.
     */
    @Provides
    @IntoMap
    @LazyClassKey(KeypadViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
