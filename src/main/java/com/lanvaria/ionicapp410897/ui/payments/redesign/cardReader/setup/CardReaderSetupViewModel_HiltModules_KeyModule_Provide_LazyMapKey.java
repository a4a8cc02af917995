/*
 * Keeps the fully qualified CardReaderSetupViewModel name as a string key. A static field of that
 * type sits beside it, and the annotations tie the two together.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.cardReader.setup;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
public final class CardReaderSetupViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static CardReaderSetupViewModel keepFieldType;

  public static String lazyClassKeyName = "com.lanvaria.ionicapp410897.ui.payments.redesign.cardReader.setup.CardReaderSetupViewModel";
}
