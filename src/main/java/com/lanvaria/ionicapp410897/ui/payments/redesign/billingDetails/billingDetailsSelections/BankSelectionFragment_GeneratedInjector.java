/*
 * Declares the single method through which a BankSelectionFragment is handed over to have its
 * dependencies filled in.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.billingDetails.billingDetailsSelections;

public interface BankSelectionFragment_GeneratedInjector {
  void injectBankSelectionFragment(BankSelectionFragment bankSelectionFragment);
}
