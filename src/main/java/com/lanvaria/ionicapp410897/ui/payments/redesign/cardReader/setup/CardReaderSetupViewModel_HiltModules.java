/*
 * Holds the two Dagger modules that make CardReaderSetupViewModel reachable through Hilt's view
 * model maps, with both keyed lazily by the view model's class. KeyModule adds the class to the
 * key set with the value true. BindsModule maps the same class key to the view model instance.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.cardReader.setup;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CardReaderSetupViewModel_HiltModules {
  // Registers CardReaderSetupViewModel as a key in the Hilt view model map.
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CardReaderSetupViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  // Binds CardReaderSetupViewModel into the ViewModel multibinding map.
  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CardReaderSetupViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CardReaderSetupViewModel vm);
  }

  /**
   * A private constructor, because the outer class only groups its nested modules and is never
   * instantiated.
   */
  private CardReaderSetupViewModel_HiltModules() {
  }
}
