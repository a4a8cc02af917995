/*
 * Registers ReviewDetailViewModel with Hilt's view-model lookup through two Dagger modules, both
 * keyed by the ReviewDetailViewModel class. BindsModule contributes the injected instance to the
 * map of ViewModel bindings, and KeyModule contributes a key-set entry whose value is true.
 */
package com.lanvaria.ionicapp410897.ui.reviews.detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ReviewDetailViewModel_HiltModules {
  /**
   * The private constructor means the outer class is never instantiated; it only groups the two
   * modules.
   */
  private ReviewDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Maps the injected ReviewDetailViewModel to a ViewModel entry under its class key. The
     * abstract method declares the binding and is never given a body.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ReviewDetailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ReviewDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The key-set entry's presence is what counts, so the method returns a fixed true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ReviewDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
