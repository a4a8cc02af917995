/*
 * Stores CardReaderListViewModel's fully qualified name as a static string key, tied to the class
 * by a static field of its type.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.cardReader.list;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
public final class CardReaderListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static CardReaderListViewModel keepFieldType;

  public static String lazyClassKeyName = "com.lanvaria.ionicapp410897.ui.payments.redesign.cardReader.list.CardReaderListViewModel";
}
