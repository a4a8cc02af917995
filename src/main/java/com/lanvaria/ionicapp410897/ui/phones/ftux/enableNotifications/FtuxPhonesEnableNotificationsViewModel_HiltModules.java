/*
 * Registers FtuxPhonesEnableNotificationsViewModel in Hilt's view model maps through two Dagger
 * modules. KeyModule puts a true flag under the class key into the key set, marking the class as
 * known. BindsModule maps the same class key to the ViewModel binding that Hilt looks up when the
 * view model is requested.
 */
package com.lanvaria.ionicapp410897.ui.phones.ftux.enableNotifications;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FtuxPhonesEnableNotificationsViewModel_HiltModules {
  /**
   * Private constructor: the outer class only groups the two modules.
   */
  private FtuxPhonesEnableNotificationsViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FtuxPhonesEnableNotificationsViewModel.class)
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
     * This class key must match the one in KeyModule, so that the key set and the binding map
     * agree.
     */
    @Binds
    @IntoMap
    @LazyClassKey(FtuxPhonesEnableNotificationsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FtuxPhonesEnableNotificationsViewModel viewModel);
  }
}
