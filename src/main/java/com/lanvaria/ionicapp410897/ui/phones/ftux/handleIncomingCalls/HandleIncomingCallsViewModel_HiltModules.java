/*
 * Registers HandleIncomingCallsViewModel in Hilt's view-model maps through two Dagger modules
 * keyed by the same class. KeyModule adds the class to the key set, and BindsModule binds the view
 * model as a ViewModel under that key, so Hilt can resolve it lazily by class.
 */
package com.lanvaria.ionicapp410897.ui.phones.ftux.handleIncomingCalls;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class HandleIncomingCallsViewModel_HiltModules {
  private HandleIncomingCallsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(HandleIncomingCallsViewModel.class)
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
    @LazyClassKey(HandleIncomingCallsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(HandleIncomingCallsViewModel vm);
  }
}
