/*
 * Registers ContactProfileViewModel with Hilt's ViewModel maps. KeyModule adds its class key to
 * the key set, and BindsModule maps the same key to the ViewModel instance, so the instance can be
 * looked up as a plain ViewModel.
 */
package com.lanvaria.ionicapp410897.ui.contacts.profile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ContactProfileViewModel_HiltModules {
  private ContactProfileViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ContactProfileViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the presence of the key in the map matters; the shown code gives the value true no
      // other meaning.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ContactProfileViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ContactProfileViewModel vm);
  }
}
