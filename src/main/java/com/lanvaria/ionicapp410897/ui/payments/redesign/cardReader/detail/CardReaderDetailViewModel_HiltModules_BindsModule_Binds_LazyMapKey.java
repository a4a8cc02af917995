/*
 * Holds CardReaderDetailViewModel's fully qualified class name as a public static string key, tied
 * to the class by a static field of that type.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.cardReader.detail;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
public final class CardReaderDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static CardReaderDetailViewModel keepFieldType;

  public static String lazyClassKeyName = "com.lanvaria.ionicapp410897.ui.payments.redesign.cardReader.detail.CardReaderDetailViewModel";
}
