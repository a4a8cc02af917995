/*
 * Registers FieldsViewModel with Hilt's view model lookup through two modules keyed by the same
 * class: BindsModule puts the view model into the ViewModel map and KeyModule puts true into the
 * matching key set.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.composerVariables;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FieldsViewModel_HiltModules {
  private FieldsViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FieldsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FieldsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FieldsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value true only marks the class key as present in the key set.
      return true;
    }
  }
}
