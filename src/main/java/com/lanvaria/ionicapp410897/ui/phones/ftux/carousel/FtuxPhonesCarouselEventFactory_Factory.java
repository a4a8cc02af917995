/*
 * Supplies FtuxPhonesCarouselEventFactory objects through Dagger's Factory interface. get()
 * delegates to newInstance(), which calls the no-argument constructor, so every call yields a new
 * event factory, while create() returns one shared instance of this factory class.
 */
package com.lanvaria.ionicapp410897.ui.phones.ftux.carousel;

import dagger.internal.Factory;

public final class FtuxPhonesCarouselEventFactory_Factory implements Factory<FtuxPhonesCarouselEventFactory> {
  @Override
  public FtuxPhonesCarouselEventFactory get() {
    return newInstance();
  }

  public static FtuxPhonesCarouselEventFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FtuxPhonesCarouselEventFactory newInstance() {
    return new FtuxPhonesCarouselEventFactory();
  }

  /**
   * The JVM initializes this holder only when INSTANCE is first read, and only once, so every
   * create() call returns the same object without explicit locking.
   */
  private static final class InstanceHolder {
    private static final FtuxPhonesCarouselEventFactory_Factory INSTANCE = new FtuxPhonesCarouselEventFactory_Factory();
  }
}
