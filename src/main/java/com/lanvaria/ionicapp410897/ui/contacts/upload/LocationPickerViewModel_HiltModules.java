/*
 * Registers LocationPickerViewModel with Hilt's view-model maps. KeyModule puts the class key,
 * with the value true, into the key set, and BindsModule maps the same key to the view model typed
 * as ViewModel. Both entries must share that key so a lookup by class finds the binding.
 */
package com.lanvaria.ionicapp410897.ui.contacts.upload;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LocationPickerViewModel_HiltModules {
  private LocationPickerViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LocationPickerViewModel.class)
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
    @LazyClassKey(LocationPickerViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LocationPickerViewModel vm);
  }
}
