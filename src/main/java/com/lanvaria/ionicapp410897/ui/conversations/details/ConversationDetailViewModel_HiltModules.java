/*
 * Registers ConversationDetailViewModel in Hilt's view-model maps. KeyModule adds the class to the
 * key set, mapped to true. BindsModule binds the view model as a ViewModel under the same lazy
 * class key.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ConversationDetailViewModel_HiltModules {
  /**
   * A private constructor keeps this holder of the two modules from being instantiated.
   */
  private ConversationDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ConversationDetailViewModel.class)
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
    @LazyClassKey(ConversationDetailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ConversationDetailViewModel vm);
  }
}
