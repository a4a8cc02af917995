/*
 * Makes StartTeamchatViewModel available through Hilt's view-model maps. BindsModule maps the view
 * model's class key to its ViewModel binding. KeyModule adds that class key to the key set, so
 * Hilt can tell this view model is known.
 */
package com.lanvaria.ionicapp410897.ui.teamchat.start;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class StartTeamchatViewModel_HiltModules {
  private StartTeamchatViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(StartTeamchatViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(StartTeamchatViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(StartTeamchatViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is only a marker; what matters is the class key.
      return true;
    }
  }
}
