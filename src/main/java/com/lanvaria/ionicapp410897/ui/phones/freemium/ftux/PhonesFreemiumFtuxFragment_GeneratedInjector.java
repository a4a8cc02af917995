/*
 * Hilt injector entry point for a PhonesFreemiumFtuxFragment.
 */
package com.lanvaria.ionicapp410897.ui.phones.freemium.ftux;

public interface PhonesFreemiumFtuxFragment_GeneratedInjector {
  void injectPhonesFreemiumFtuxFragment(PhonesFreemiumFtuxFragment phonesFreemiumFtuxFragment);
}
