/*
 * Registers BottomIntroductionViewModel with Hilt. BindsModule adds the concrete view model to the
 * ViewModel map under its class key. KeyModule adds that same key to the key set, marked true. The
 * two entries share one class key, so the key set and the map line up for this model.
 */
package com.lanvaria.ionicapp410897.ui.ftux.introduction;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BottomIntroductionViewModel_HiltModules {
  private BottomIntroductionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BottomIntroductionViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BottomIntroductionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BottomIntroductionViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
