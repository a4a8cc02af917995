/*
 * Registers FtuxPhonesEnableMicViewModel with Hilt's view-model map via two Dagger modules keyed
 * by the view model's class. KeyModule puts the class into the key set with a constant true value.
 * BindsModule maps the same key to the injected view model typed as ViewModel. None of these
 * classes can be instantiated because their constructors are private.
 */
package com.lanvaria.ionicapp410897.ui.phones.ftux.enableMic;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FtuxPhonesEnableMicViewModel_HiltModules {
  private FtuxPhonesEnableMicViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FtuxPhonesEnableMicViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Shares KeyModule's class key so the key-set entry and this binding describe one view model.
     */
    @Binds
    @IntoMap
    @LazyClassKey(FtuxPhonesEnableMicViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FtuxPhonesEnableMicViewModel vm);
  }
}
