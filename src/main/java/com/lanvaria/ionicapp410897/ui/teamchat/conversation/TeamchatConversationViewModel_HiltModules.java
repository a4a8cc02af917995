/*
 * Registers TeamchatConversationViewModel with Hilt's view model map: BindsModule exposes it as a
 * ViewModel keyed by its class, and KeyModule adds the same class key to the key set.
 */
package com.lanvaria.ionicapp410897.ui.teamchat.conversation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TeamchatConversationViewModel_HiltModules {
  private TeamchatConversationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TeamchatConversationViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TeamchatConversationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TeamchatConversationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is a fixed marker; only the key's presence in the set matters.
      return true;
    }
  }
}
