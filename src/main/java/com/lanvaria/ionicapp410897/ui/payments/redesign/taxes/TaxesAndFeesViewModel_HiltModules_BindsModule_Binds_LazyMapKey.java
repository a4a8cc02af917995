/*
 * Stores TaxesAndFeesViewModel's fully qualified name as an identifier-name string, beside a
 * static field of that type.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.taxes;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
public final class TaxesAndFeesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static TaxesAndFeesViewModel keepFieldType;

  public static String lazyClassKeyName = "com.lanvaria.ionicapp410897.ui.payments.redesign.taxes.TaxesAndFeesViewModel";
}
