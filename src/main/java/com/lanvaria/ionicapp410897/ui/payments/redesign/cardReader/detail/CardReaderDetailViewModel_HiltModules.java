/*
 * Registers CardReaderDetailViewModel with Hilt's view model maps. BindsModule puts the concrete
 * view model, typed as ViewModel, into the map under its class key. KeyModule adds a true entry
 * under the same key to the key set, which marks the view model as available for lookup.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.cardReader.detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CardReaderDetailViewModel_HiltModules {
  private CardReaderDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CardReaderDetailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CardReaderDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CardReaderDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
