/*
 * Declares the single method through which a BillingLocationsSelectionFragment is passed in to
 * have its dependencies filled in.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.billingDetails.billingDetailsSelections;

public interface BillingLocationsSelectionFragment_GeneratedInjector {
  void injectBillingLocationsSelectionFragment(
      BillingLocationsSelectionFragment billingLocationsSelectionFragment);
}
