/*
 * Names PaymentSelectContactViewModel as the lazy class key of its binding in Hilt's ViewModel
 * map.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.contact;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
public final class PaymentSelectContactViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static PaymentSelectContactViewModel keepFieldType;

  /**
   * Kept as a plain string so looking up the map does not load the ViewModel class early.
   */
  public static String lazyClassKeyName = "com.lanvaria.ionicapp410897.ui.payments.redesign.contact.PaymentSelectContactViewModel";
}
