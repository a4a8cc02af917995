/*
 * Registers ContactSupportViewModel with Hilt's view model map. BindsModule binds the view model
 * into the ViewModel map under its class key. KeyModule adds that same class key to the key set so
 * the class can be found by key.
 */
package com.lanvaria.ionicapp410897.ui.settings.contactSupport;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ContactSupportViewModel_HiltModules {
  private ContactSupportViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ContactSupportViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ContactSupportViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ContactSupportViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The key set only records that the key exists; the value is always true.
      return true;
    }
  }
}
