/*
 * Registers ReviewsViewModel with Hilt's view-model lookup through two Dagger modules, both keyed
 * by the ReviewsViewModel class. BindsModule adds the injected instance to a map of ViewModel
 * bindings. KeyModule adds an entry to a key set whose constant value is true.
 */
package com.lanvaria.ionicapp410897.ui.reviews;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ReviewsViewModel_HiltModules {
  /**
   * The private constructor leaves this class as a plain container: only its nested modules are
   * meant to be used.
   */
  private ReviewsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ReviewsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ReviewsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the presence of the key matters for the key set, so the value is the constant true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ReviewsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
