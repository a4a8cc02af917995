/*
 * Supplies SearchFragmentStateFactory instances to Dagger. get calls newInstance, which constructs
 * a new state factory on each call, while create hands back a single factory instance that the
 * holder class initializes lazily.
 */
package com.lanvaria.ionicapp410897.ui.search;

import dagger.internal.Factory;

public final class SearchFragmentStateFactory_Factory implements Factory<SearchFragmentStateFactory> {
  @Override
  public SearchFragmentStateFactory get() {
    return newInstance();
  }

  public static SearchFragmentStateFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SearchFragmentStateFactory newInstance() {
    return new SearchFragmentStateFactory();
  }

  private static final class InstanceHolder {
    private static final SearchFragmentStateFactory_Factory INSTANCE = new SearchFragmentStateFactory_Factory();
  }
}
