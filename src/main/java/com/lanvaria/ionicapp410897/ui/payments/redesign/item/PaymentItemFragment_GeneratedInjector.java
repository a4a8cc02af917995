/*
 * Declares one method that injects dependencies into a given PaymentItemFragment.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.item;

public interface PaymentItemFragment_GeneratedInjector {
  void injectPaymentItemFragment(PaymentItemFragment paymentItemFragment);
}
