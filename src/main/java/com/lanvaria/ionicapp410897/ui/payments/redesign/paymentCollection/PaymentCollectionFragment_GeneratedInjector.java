/*
 * Declares the one method through which a component injects dependencies into a
 * PaymentCollectionFragment.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentCollection;

public interface PaymentCollectionFragment_GeneratedInjector {
  void injectPaymentCollectionFragment(PaymentCollectionFragment paymentCollectionFragment);
}
