/*
 * Exposes the schedule KeyModule.provide() as a Dagger Factory of Boolean. get() boxes its result,
 * which is always true, and every create() call returns the same shared instance.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentSchedule;

import dagger.internal.Factory;

public final class PaymentScheduleViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PaymentScheduleViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PaymentScheduleViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Built on the first create() call through nested-class initialization, and never rebuilt
   * afterwards.
   */
  private static final class InstanceHolder {
    private static final PaymentScheduleViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PaymentScheduleViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
