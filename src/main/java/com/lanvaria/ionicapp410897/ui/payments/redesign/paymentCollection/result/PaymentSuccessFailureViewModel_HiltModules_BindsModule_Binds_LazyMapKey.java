/*
 * Keeps PaymentSuccessFailureViewModel's fully qualified class name as a public static string key,
 * with a static field of that type beside it.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentCollection.result;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
public final class PaymentSuccessFailureViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static PaymentSuccessFailureViewModel keepFieldType;

  public static String lazyClassKeyName = "com.lanvaria.ionicapp410897.ui.payments.redesign.paymentCollection.result.PaymentSuccessFailureViewModel";
}
