/*
 * Supplies BottomNavigationFragmentViewStateFactory objects through their no-argument constructor.
 * create returns the one factory instance kept in InstanceHolder. get() and newInstance both call
 * the constructor, so each call yields a separate view-state factory, which
 * BottomIntroductionViewModel_Factory may then receive through its Provider.
 */
package com.lanvaria.ionicapp410897.ui.ftux.introduction;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BottomNavigationFragmentViewStateFactory_Factory implements Factory<BottomNavigationFragmentViewStateFactory> {
  @Override
  public BottomNavigationFragmentViewStateFactory get() {
    return newInstance();
  }

  public static BottomNavigationFragmentViewStateFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BottomNavigationFragmentViewStateFactory newInstance() {
    return new BottomNavigationFragmentViewStateFactory();
  }

  private static final class InstanceHolder {
    private static final BottomNavigationFragmentViewStateFactory_Factory INSTANCE = new BottomNavigationFragmentViewStateFactory_Factory();
  }
}
