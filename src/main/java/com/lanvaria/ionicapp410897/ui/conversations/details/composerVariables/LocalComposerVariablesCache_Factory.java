/*
 * One shared factory with no dependencies hands out LocalComposerVariablesCache objects; create()
 * returns that shared factory, while each get() builds a separate cache instance rather than
 * reusing one.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.composerVariables;

import dagger.internal.Factory;

public final class LocalComposerVariablesCache_Factory implements Factory<LocalComposerVariablesCache> {
  @Override
  public LocalComposerVariablesCache get() {
    return newInstance();
  }

  public static LocalComposerVariablesCache_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LocalComposerVariablesCache newInstance() {
    return new LocalComposerVariablesCache();
  }

  /**
   * This holder is loaded, and INSTANCE built, on the first create() call.
   */
  private static final class InstanceHolder {
    private static final LocalComposerVariablesCache_Factory INSTANCE = new LocalComposerVariablesCache_Factory();
  }
}
