/*
 * Registers ContactStatusViewModel with Hilt's view model maps under a lazy class key. BindsModule
 * puts the view model binding into the HiltViewModelMap. KeyModule adds an entry to the key set
 * that marks the class as injectable.
 */
package com.lanvaria.ionicapp410897.ui.contacts.profile.contactStatus;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ContactStatusViewModel_HiltModules {
  private ContactStatusViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ContactStatusViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ContactStatusViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ContactStatusViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the map key matters for the key set. The constant true just fills the entry.
      return true;
    }
  }
}
