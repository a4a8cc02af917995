/*
 * Registers PaymentCollectionViewModel with Hilt's view model map through two Dagger modules.
 * KeyModule adds the class to the map's key set, and BindsModule maps the same class key to the
 * view model instance, exposed as ViewModel.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentCollection;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PaymentCollectionViewModel_HiltModules {
  /**
   * The private constructor keeps this outer class as a namespace for the two modules only.
   */
  private PaymentCollectionViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PaymentCollectionViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PaymentCollectionViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PaymentCollectionViewModel vm);
  }
}
