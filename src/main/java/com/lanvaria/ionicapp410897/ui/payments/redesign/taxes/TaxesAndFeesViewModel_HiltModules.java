/*
 * Registers TaxesAndFeesViewModel with Hilt's view-model map: one module binds the instance, the
 * other marks its class key as present.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.taxes;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TaxesAndFeesViewModel_HiltModules {
  private TaxesAndFeesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the view model into the Hilt view-model map under its class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(TaxesAndFeesViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TaxesAndFeesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the class key to Hilt's key set; the true value only records membership.
     */
    @Provides
    @IntoMap
    @LazyClassKey(TaxesAndFeesViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
