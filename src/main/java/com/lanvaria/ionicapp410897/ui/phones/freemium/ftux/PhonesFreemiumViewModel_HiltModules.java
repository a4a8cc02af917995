/*
 * Hilt modules that make PhonesFreemiumViewModel findable by the view model factory: KeyModule
 * adds its class to the key set, and BindsModule maps that class key to the injected instance.
 */
package com.lanvaria.ionicapp410897.ui.phones.freemium.ftux;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PhonesFreemiumViewModel_HiltModules {
  private PhonesFreemiumViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The boolean true is a presence marker; only the class key matters.
     */
    @Provides
    @IntoMap
    @LazyClassKey(PhonesFreemiumViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the view model under its class key in the Hilt view model map.
     */
    @Binds
    @IntoMap
    @LazyClassKey(PhonesFreemiumViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PhonesFreemiumViewModel vm);
  }
}
