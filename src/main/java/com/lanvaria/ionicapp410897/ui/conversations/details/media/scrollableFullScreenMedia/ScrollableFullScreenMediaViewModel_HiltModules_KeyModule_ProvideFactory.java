/*
 * Exposes KeyModule.provide to Dagger as a Factory of Boolean; get and the static provide both
 * delegate to it, so each call yields true.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.media.scrollableFullScreenMedia;

import dagger.internal.Factory;

public final class ScrollableFullScreenMediaViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ScrollableFullScreenMediaViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ScrollableFullScreenMediaViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the shared instance is built when create first touches this class, with JVM
   * class initialization guarding that step.
   */
  private static final class InstanceHolder {
    private static final ScrollableFullScreenMediaViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ScrollableFullScreenMediaViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
