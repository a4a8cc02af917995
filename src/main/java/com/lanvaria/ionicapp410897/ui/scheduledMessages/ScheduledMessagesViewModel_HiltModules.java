/*
 * Registers ScheduledMessagesViewModel with Hilt's view model support through two Dagger modules
 * keyed by the same lazy class key. One module binds the view model, and the other lists its key.
 */
package com.lanvaria.ionicapp410897.ui.scheduledMessages;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ScheduledMessagesViewModel_HiltModules {
  private ScheduledMessagesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ScheduledMessagesViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ScheduledMessagesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ScheduledMessagesViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value true only records that this key is in the key set.
      return true;
    }
  }
}
