/*
 * Registers EnterPhoneOrEmailViewModel with Hilt's view model map through two modules. BindsModule
 * maps the class key to the view model binding. KeyModule adds the same class key to a key set,
 * with the value true.
 */
package com.lanvaria.ionicapp410897.ui.auth;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EnterPhoneOrEmailViewModel_HiltModules {
  private EnterPhoneOrEmailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EnterPhoneOrEmailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EnterPhoneOrEmailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is always true. What matters is that the class key appears in the key set, not the
     * value stored with it.
     */
    @Provides
    @IntoMap
    @LazyClassKey(EnterPhoneOrEmailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
