/*
 * Registers IncomingCallViewModel in Hilt's view-model maps through two Dagger modules sharing one
 * class key. KeyModule puts the class into the key set, and BindsModule binds the view model as a
 * ViewModel under that key, letting Hilt find it lazily by class.
 */
package com.lanvaria.ionicapp410897.ui.phones.incomingCall;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class IncomingCallViewModel_HiltModules {
  private IncomingCallViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(IncomingCallViewModel.class)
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
    @LazyClassKey(IncomingCallViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(IncomingCallViewModel vm);
  }
}
