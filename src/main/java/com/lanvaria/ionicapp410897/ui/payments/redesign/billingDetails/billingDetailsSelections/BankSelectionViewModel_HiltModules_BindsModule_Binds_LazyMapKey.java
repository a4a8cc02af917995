/*
 * Holds BankSelectionViewModel's fully qualified class name as a public static string key, next to
 * a static field typed to that class.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.billingDetails.billingDetailsSelections;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
public final class BankSelectionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static BankSelectionViewModel keepFieldType;

  public static String lazyClassKeyName = "com.lanvaria.ionicapp410897.ui.payments.redesign.billingDetails.billingDetailsSelections.BankSelectionViewModel";
}
