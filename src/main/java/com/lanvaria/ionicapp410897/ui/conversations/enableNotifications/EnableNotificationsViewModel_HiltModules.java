/*
 * Registers EnableNotificationsViewModel with Hilt's view-model lookup through two Dagger modules
 * keyed by the view model class. BindsModule maps that class key to the concrete view model.
 * KeyModule puts a true marker for the same key into the key set.
 */
package com.lanvaria.ionicapp410897.ui.conversations.enableNotifications;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EnableNotificationsViewModel_HiltModules {
  private EnableNotificationsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EnableNotificationsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EnableNotificationsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The boolean only records that the key is present; nothing reads its value as data.
     */
    @Provides
    @IntoMap
    @LazyClassKey(EnableNotificationsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
