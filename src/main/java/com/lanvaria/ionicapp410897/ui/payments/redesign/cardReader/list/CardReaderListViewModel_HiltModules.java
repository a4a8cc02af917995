/*
 * Registers CardReaderListViewModel with Hilt's view model maps. BindsModule puts the concrete
 * view model, typed as ViewModel, into the map under its class key. KeyModule adds a true entry
 * under the same key to the key set, marking the view model as available for lookup.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.cardReader.list;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CardReaderListViewModel_HiltModules {
  private CardReaderListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CardReaderListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CardReaderListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CardReaderListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
