/*
 * Registers PaymentItemViewModel in Hilt's view model map through two Dagger modules. One binds
 * the concrete class as a ViewModel map entry keyed by its class. The other adds that same class
 * key, with the value true, to the key set.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.item;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Modules that add {@link PaymentItemViewModel} to the view model map bindings.
 */
public final class PaymentItemViewModel_HiltModules {
  private PaymentItemViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * No method body is needed: the binding exposes the injected PaymentItemViewModel itself under
     * the ViewModel type.
     */
    @Binds
    @IntoMap
    @LazyClassKey(PaymentItemViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PaymentItemViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The constant true is only the map value stored for this class key in the key-set map.
     */
    @Provides
    @IntoMap
    @LazyClassKey(PaymentItemViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
