/*
 * Registers ConversationsListViewModel with Hilt's view-model lookup. BindsModule binds the class
 * into a map of ViewModel bindings keyed lazily by class, and KeyModule adds the same class key to
 * Hilt's key-set map.
 */
package com.lanvaria.ionicapp410897.ui.conversations.conversationsList;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ConversationsListViewModel_HiltModules {
  private ConversationsListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ConversationsListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ConversationsListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ConversationsListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Always true. The entry's class key, not this value, marks the view model in the key set.
      return true;
    }
  }
}
