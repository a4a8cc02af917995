/*
 * Supplies PhonesFreemiumSetupEventFactory objects to Dagger. Each get() builds a fresh instance
 * through newInstance(), while create() always returns one shared factory.
 */
package com.lanvaria.ionicapp410897.ui.phones.freemium.setup;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PhonesFreemiumSetupEventFactory_Factory implements Factory<PhonesFreemiumSetupEventFactory> {
  @Override
  public PhonesFreemiumSetupEventFactory get() {
    return newInstance();
  }

  public static PhonesFreemiumSetupEventFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PhonesFreemiumSetupEventFactory newInstance() {
    return new PhonesFreemiumSetupEventFactory();
  }

  private static final class InstanceHolder {
    /**
     * The nested holder class delays building the shared factory until create() is first called,
     * and JVM class initialization makes that happen once.
     */
    private static final PhonesFreemiumSetupEventFactory_Factory INSTANCE = new PhonesFreemiumSetupEventFactory_Factory();
  }
}
