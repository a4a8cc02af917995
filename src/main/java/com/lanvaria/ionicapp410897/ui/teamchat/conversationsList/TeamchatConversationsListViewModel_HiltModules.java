/*
 * Registers TeamchatConversationsListViewModel with Hilt's view model map: BindsModule exposes it
 * as a ViewModel keyed by its class, and KeyModule adds the same class key to the key set.
 */
package com.lanvaria.ionicapp410897.ui.teamchat.conversationsList;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TeamchatConversationsListViewModel_HiltModules {
  private TeamchatConversationsListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TeamchatConversationsListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TeamchatConversationsListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TeamchatConversationsListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is a fixed marker; only the key's presence in the set matters.
      return true;
    }
  }
}
