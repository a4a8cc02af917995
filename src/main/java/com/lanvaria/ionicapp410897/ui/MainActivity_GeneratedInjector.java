/*
 * Declares the one method a component calls to fill the injected fields of MainActivity.
 */
package com.lanvaria.ionicapp410897.ui;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
