/*
 * Supplies AllSetVoiceViewStateFactory objects to Dagger. get() builds a new object through
 * newInstance() on every call, while create() returns a single factory held in a lazily loaded
 * nested class.
 */
package com.lanvaria.ionicapp410897.ui.phones.ftux.allSet;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AllSetVoiceViewStateFactory_Factory implements Factory<AllSetVoiceViewStateFactory> {
  @Override
  public AllSetVoiceViewStateFactory get() {
    return newInstance();
  }

  public static AllSetVoiceViewStateFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AllSetVoiceViewStateFactory newInstance() {
    return new AllSetVoiceViewStateFactory();
  }

  private static final class InstanceHolder {
    private static final AllSetVoiceViewStateFactory_Factory INSTANCE = new AllSetVoiceViewStateFactory_Factory();
  }
}
