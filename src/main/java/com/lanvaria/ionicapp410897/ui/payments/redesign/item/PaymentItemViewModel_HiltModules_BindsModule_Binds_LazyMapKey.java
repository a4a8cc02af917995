/*
 * Holds PaymentItemViewModel's fully qualified class name as a string key, with a static field of
 * that type beside it.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.item;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
public final class PaymentItemViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static PaymentItemViewModel keepFieldType;

  public static String lazyClassKeyName = "com.lanvaria.ionicapp410897.ui.payments.redesign.item.PaymentItemViewModel";
}
