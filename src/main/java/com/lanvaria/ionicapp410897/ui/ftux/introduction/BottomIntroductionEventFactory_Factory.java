/*
 * Produces BottomIntroductionEventFactory objects from their no-argument constructor. create
 * always returns the one factory held by InstanceHolder, which the JVM initializes on first
 * access. Every get() builds a separate event factory, with no state shared between them.
 */
package com.lanvaria.ionicapp410897.ui.ftux.introduction;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BottomIntroductionEventFactory_Factory implements Factory<BottomIntroductionEventFactory> {
  @Override
  public BottomIntroductionEventFactory get() {
    return newInstance();
  }

  public static BottomIntroductionEventFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BottomIntroductionEventFactory newInstance() {
    return new BottomIntroductionEventFactory();
  }

  private static final class InstanceHolder {
    private static final BottomIntroductionEventFactory_Factory INSTANCE = new BottomIntroductionEventFactory_Factory();
  }
}
