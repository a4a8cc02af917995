/*
 * Supplies SearchFragmentEventFactory instances to Dagger. get delegates to newInstance, which
 * builds a new object on every call, while create returns one shared factory that the holder class
 * creates lazily.
 */
package com.lanvaria.ionicapp410897.ui.search;

import dagger.internal.Factory;

public final class SearchFragmentEventFactory_Factory implements Factory<SearchFragmentEventFactory> {
  @Override
  public SearchFragmentEventFactory get() {
    return newInstance();
  }

  public static SearchFragmentEventFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SearchFragmentEventFactory newInstance() {
    return new SearchFragmentEventFactory();
  }

  private static final class InstanceHolder {
    private static final SearchFragmentEventFactory_Factory INSTANCE = new SearchFragmentEventFactory_Factory();
  }
}
