/*
 * Registers BankSelectionViewModel in Hilt's view-model map through two modules that both use the
 * same LazyClassKey. BindsModule exposes the concrete view model as a ViewModel entry, and
 * KeyModule adds the same class key to a key set with the value true.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.billingDetails.billingDetailsSelections;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BankSelectionViewModel_HiltModules {
  /**
   * The outer class only groups the two nested modules and is never instantiated.
   */
  private BankSelectionViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BankSelectionViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BankSelectionViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the presence of this class key in the key set carries meaning, so the returned value is
     * the constant true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(BankSelectionViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
