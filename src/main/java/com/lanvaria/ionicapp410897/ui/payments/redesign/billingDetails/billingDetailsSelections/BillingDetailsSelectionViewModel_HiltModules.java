/*
 * Registers BillingDetailsSelectionViewModel in Hilt's view-model map. BindsModule maps the class
 * key to the concrete view model as a ViewModel, and KeyModule records the same LazyClassKey in
 * the key set with the value true, so the two entries line up.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.billingDetails.billingDetailsSelections;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BillingDetailsSelectionViewModel_HiltModules {
  private BillingDetailsSelectionViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BillingDetailsSelectionViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BillingDetailsSelectionViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The returned value is always true. What matters is that the class key appears in the key
     * set.
     */
    @Provides
    @IntoMap
    @LazyClassKey(BillingDetailsSelectionViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
