/*
 * Declares the method Hilt's component calls to inject an FTUXFragment.
 */
package com.lanvaria.ionicapp410897.ui.ftux;

public interface FTUXFragment_GeneratedInjector {
  void injectFTUXFragment(FTUXFragment ftuxFragment);
}
