/*
 * Exposes KeyModule's constant true to Dagger as a Boolean factory for the ViewModel key set. The
 * holder class gives one shared instance, created on the first use of create. get() boxes the
 * primitive from provide, which defers to KeyModule.provide.
 */
package com.lanvaria.ionicapp410897.ui.ftux.introduction;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BottomIntroductionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BottomIntroductionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BottomIntroductionViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final BottomIntroductionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BottomIntroductionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
