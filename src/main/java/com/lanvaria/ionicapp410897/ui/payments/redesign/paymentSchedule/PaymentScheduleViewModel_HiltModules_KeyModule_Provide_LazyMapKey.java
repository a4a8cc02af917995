/*
 * Keeps PaymentScheduleViewModel's class name as an identifier-name string, with a static field of
 * the view model type beside it.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentSchedule;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
public final class PaymentScheduleViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static PaymentScheduleViewModel keepFieldType;

  public static String lazyClassKeyName = "com.lanvaria.ionicapp410897.ui.payments.redesign.paymentSchedule.PaymentScheduleViewModel";
}
