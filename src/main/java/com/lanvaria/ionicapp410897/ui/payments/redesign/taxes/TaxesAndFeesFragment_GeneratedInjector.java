/*
 * Lets the dependency container inject the members of a TaxesAndFeesFragment.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.taxes;

public interface TaxesAndFeesFragment_GeneratedInjector {
  void injectTaxesAndFeesFragment(TaxesAndFeesFragment taxesAndFeesFragment);
}
