/*
 * Supplies PhonesFreemiumSetupViewStateFactory objects to Dagger. get() delegates to
 * newInstance(), which calls the no-argument constructor, so every call yields a new object, while
 * create() reuses one factory.
 */
package com.lanvaria.ionicapp410897.ui.phones.freemium.setup;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PhonesFreemiumSetupViewStateFactory_Factory implements Factory<PhonesFreemiumSetupViewStateFactory> {
  @Override
  public PhonesFreemiumSetupViewStateFactory get() {
    return newInstance();
  }

  public static PhonesFreemiumSetupViewStateFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PhonesFreemiumSetupViewStateFactory newInstance() {
    return new PhonesFreemiumSetupViewStateFactory();
  }

  private static final class InstanceHolder {
    /**
     * Kept in a holder class so the shared factory is built only on the first create() call.
     */
    private static final PhonesFreemiumSetupViewStateFactory_Factory INSTANCE = new PhonesFreemiumSetupViewStateFactory_Factory();
  }
}
