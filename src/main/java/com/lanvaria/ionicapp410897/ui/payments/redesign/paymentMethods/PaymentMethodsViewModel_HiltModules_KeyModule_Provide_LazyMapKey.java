/*
 * Another holder of PaymentMethodsViewModel's fully qualified class name as a static string,
 * paired with a static field typed by that view model.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentMethods;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
public final class PaymentMethodsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static PaymentMethodsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.lanvaria.ionicapp410897.ui.payments.redesign.paymentMethods.PaymentMethodsViewModel";
}
