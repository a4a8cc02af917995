/*
 * Registers TransferToLocationViewModel with Hilt's view-model lookup through two Dagger modules,
 * both keyed by the view model class. BindsModule binds the concrete view model into the map of
 * ViewModel instances. KeyModule adds a true marker under the same key into the key set.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.options.transferToLocation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TransferToLocationViewModel_HiltModules {
  private TransferToLocationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The class key is lazy, so the map entry names the view model class without forcing it to
     * load until it is looked up.
     */
    @Binds
    @IntoMap
    @LazyClassKey(TransferToLocationViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TransferToLocationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The true value only marks that the key exists; the class key attached to it carries the
     * meaning.
     */
    @Provides
    @IntoMap
    @LazyClassKey(TransferToLocationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
