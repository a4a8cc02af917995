/*
 * Makes FtuxPhonesExtensionViewModel known to Hilt's view model lookup. KeyModule adds the class
 * key with a true flag to the key set. BindsModule binds the same key to the view model as a
 * ViewModel, so a request for that key resolves to this class.
 */
package com.lanvaria.ionicapp410897.ui.phones.ftux.extension;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FtuxPhonesExtensionViewModel_HiltModules {
  private FtuxPhonesExtensionViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FtuxPhonesExtensionViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Uses the same class key as KeyModule, so that the key set and the binding map agree.
     */
    @Binds
    @IntoMap
    @LazyClassKey(FtuxPhonesExtensionViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FtuxPhonesExtensionViewModel viewModel);
  }
}
