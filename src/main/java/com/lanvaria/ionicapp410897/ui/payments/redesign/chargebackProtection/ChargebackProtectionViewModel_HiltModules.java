/*
 * Holds the two Dagger modules that expose ChargebackProtectionViewModel to Hilt's view model
 * maps, with both keyed lazily by the view model's class. KeyModule places that class in the key
 * set with the value true. BindsModule maps the same key to the view model instance, so both
 * modules must use the same class key.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.chargebackProtection;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ChargebackProtectionViewModel_HiltModules {
  // Registers ChargebackProtectionViewModel as a key in the Hilt view model map.
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ChargebackProtectionViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  // Binds ChargebackProtectionViewModel into the ViewModel multibinding map.
  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ChargebackProtectionViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ChargebackProtectionViewModel vm);
  }

  /**
   * A private constructor, because the outer class exists only to group the two nested modules and
   * is never instantiated.
   */
  private ChargebackProtectionViewModel_HiltModules() {
  }
}
