/*
 * Declares the hook Hilt calls to inject dependencies into a HoldListFragment.
 */
package com.lanvaria.ionicapp410897.ui.phones.holdList;

public interface HoldListFragment_GeneratedInjector {
  void injectHoldListFragment(HoldListFragment holdListFragment);
}
