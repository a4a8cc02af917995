/*
 * Registers AssignToViewModel with Hilt's view model maps through two modules keyed by the same
 * LazyClassKey. KeyModule's provide puts the class into the key set with a constant true value.
 * BindsModule binds AssignToViewModel into the map of ViewModel bindings.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.options.assignTo;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AssignToViewModel_HiltModules {
  private AssignToViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AssignToViewModel.class)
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
    @LazyClassKey(AssignToViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AssignToViewModel assignToViewModel);
  }
}
