/*
 * Declares the one method through which a PaymentMethodsFragment receives its injected members.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentMethods;

public interface PaymentMethodsFragment_GeneratedInjector {
  void injectPaymentMethodsFragment(PaymentMethodsFragment paymentMethodsFragment);
}
