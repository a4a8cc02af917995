/*
 * Registers PaymentMethodsViewModel with Hilt's ViewModel lookup. BindsModule puts the ViewModel
 * into a map keyed by its class, and KeyModule adds the same class key, with the value true, to a
 * separate key set.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentMethods;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PaymentMethodsViewModel_HiltModules {
  /**
   * The private constructors here and in both modules prevent instantiation, since only the
   * annotated methods are read.
   */
  private PaymentMethodsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PaymentMethodsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PaymentMethodsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PaymentMethodsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
