/*
 * Registers MoveToInboxViewModel with Hilt's view model support through two Dagger modules.
 * BindsModule puts the view model into a map keyed by its class. KeyModule puts the same class
 * key, with the value true, into the key set. Both entries use the same LazyClassKey, so the map
 * entry and the key set line up.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.options.moveToInbox;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MoveToInboxViewModel_HiltModules {
  private MoveToInboxViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MoveToInboxViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MoveToInboxViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MoveToInboxViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
