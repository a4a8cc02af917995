/*
 * Registers CallDetailsViewModel with Hilt's view-model lookup through two map entries keyed by
 * its class: one binds the class itself as a ViewModel, and one adds its key to the key set.
 */
package com.lanvaria.ionicapp410897.ui.phones.callDetails;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CallDetailsViewModel_HiltModules {
  private CallDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CallDetailsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CallDetailsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the entry's key matters here; the constant true carries no choice.
     */
    @Provides
    @IntoMap
    @LazyClassKey(CallDetailsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
