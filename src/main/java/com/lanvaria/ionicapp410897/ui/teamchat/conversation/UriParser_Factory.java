/*
 * Supplies UriParser objects: get and newInstance build a new one each call, while create returns
 * a single shared factory held by a lazily loaded holder.
 */
package com.lanvaria.ionicapp410897.ui.teamchat.conversation;

import dagger.internal.Factory;

public final class UriParser_Factory implements Factory<UriParser> {
  @Override
  public UriParser get() {
    return newInstance();
  }

  public static UriParser_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UriParser newInstance() {
    return new UriParser();
  }

  private static final class InstanceHolder {
    private static final UriParser_Factory INSTANCE = new UriParser_Factory();
  }
}
