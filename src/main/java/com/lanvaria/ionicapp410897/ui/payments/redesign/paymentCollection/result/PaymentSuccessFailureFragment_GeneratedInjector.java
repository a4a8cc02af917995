/*
 * Declares the one method through which a component injects dependencies into a
 * PaymentSuccessFailureFragment.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentCollection.result;

public interface PaymentSuccessFailureFragment_GeneratedInjector {
  void injectPaymentSuccessFailureFragment(PaymentSuccessFailureFragment paymentSuccessFailureFragment);
}
