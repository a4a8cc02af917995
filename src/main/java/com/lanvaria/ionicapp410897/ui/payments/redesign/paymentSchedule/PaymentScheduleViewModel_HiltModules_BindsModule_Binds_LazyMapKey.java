/*
 * Pairs PaymentScheduleViewModel's fully qualified class name, held as a string marked as an
 * identifier name, with a static field of that type.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentSchedule;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
public final class PaymentScheduleViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static PaymentScheduleViewModel keepFieldType;

  public static String lazyClassKeyName = "com.lanvaria.ionicapp410897.ui.payments.redesign.paymentSchedule.PaymentScheduleViewModel";
}
