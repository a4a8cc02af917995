/*
 * Gives InvoiceViewModel's full name as a string key, with a static field of that type kept next
 * to it.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.invoice;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
public final class InvoiceViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static InvoiceViewModel keepFieldType;

  public static String lazyClassKeyName = "com.lanvaria.ionicapp410897.ui.payments.redesign.invoice.InvoiceViewModel";
}
