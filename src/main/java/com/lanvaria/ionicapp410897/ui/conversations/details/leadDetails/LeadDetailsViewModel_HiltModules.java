/*
 * Registers LeadDetailsViewModel with Hilt's view model lookup through two modules keyed by the
 * same class: BindsModule places the view model in the ViewModel map and KeyModule places true in
 * the matching key set.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.leadDetails;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LeadDetailsViewModel_HiltModules {
  /**
   * Private constructors keep this holder and both modules from being instantiated.
   */
  private LeadDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LeadDetailsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LeadDetailsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LeadDetailsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
