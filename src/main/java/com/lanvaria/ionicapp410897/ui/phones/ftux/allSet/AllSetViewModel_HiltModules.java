package com.lanvaria.ionicapp410897.ui.phones.ftux.allSet;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Adds two map entries under the AllSetViewModel key. KeyModule marks it as present, and
 * BindsModule supplies the instance as a ViewModel.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AllSetViewModel_HiltModules {
  private AllSetViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AllSetViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      /* Return true so that the key is provided and then the @Binds method that depends on the value will inject the actually object */
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Must use the same key class as KeyModule.provide, or the two map entries no longer match.
     */
    @Binds
    @IntoMap
    @LazyClassKey(AllSetViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AllSetViewModel vm);
  }
}
