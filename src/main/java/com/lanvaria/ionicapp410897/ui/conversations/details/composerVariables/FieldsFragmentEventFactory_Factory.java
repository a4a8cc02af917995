/*
 * One shared factory with no dependencies hands out FieldsFragmentEventFactory objects; create()
 * returns that shared factory, and each get() builds a new object.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.composerVariables;

import dagger.internal.Factory;

public final class FieldsFragmentEventFactory_Factory implements Factory<FieldsFragmentEventFactory> {
  @Override
  public FieldsFragmentEventFactory get() {
    return newInstance();
  }

  public static FieldsFragmentEventFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FieldsFragmentEventFactory newInstance() {
    return new FieldsFragmentEventFactory();
  }

  /**
   * The JVM builds INSTANCE once, on the first call to create(), since only that call touches this
   * holder.
   */
  private static final class InstanceHolder {
    private static final FieldsFragmentEventFactory_Factory INSTANCE = new FieldsFragmentEventFactory_Factory();
  }
}
