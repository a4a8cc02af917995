/*
 * Registers PaymentSuccessFailureViewModel with Hilt's view model map through two Dagger modules.
 * KeyModule adds the class to the map's key set, and BindsModule maps the same class key to the
 * instance, exposed as ViewModel.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentCollection.result;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PaymentSuccessFailureViewModel_HiltModules {
  private PaymentSuccessFailureViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PaymentSuccessFailureViewModel.class)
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
    @LazyClassKey(PaymentSuccessFailureViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PaymentSuccessFailureViewModel vm);
  }
}
