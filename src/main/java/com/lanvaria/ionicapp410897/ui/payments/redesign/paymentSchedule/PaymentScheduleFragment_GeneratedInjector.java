/*
 * Declares the method by which a PaymentScheduleFragment gets its dependencies injected.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentSchedule;

public interface PaymentScheduleFragment_GeneratedInjector {
  void injectPaymentScheduleFragment(PaymentScheduleFragment paymentScheduleFragment);
}
