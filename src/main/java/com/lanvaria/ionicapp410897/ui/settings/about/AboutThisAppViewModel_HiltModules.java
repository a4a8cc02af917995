/*
 * Registers AboutThisAppViewModel with Hilt's view model map. BindsModule puts the view model into
 * the ViewModel map under its class key. KeyModule adds the same class key to the key set with a
 * true value, so the class can be looked up by key.
 */
package com.lanvaria.ionicapp410897.ui.settings.about;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AboutThisAppViewModel_HiltModules {
  private AboutThisAppViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AboutThisAppViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AboutThisAppViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AboutThisAppViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the presence of the key matters; the value is always true.
      return true;
    }
  }
}
