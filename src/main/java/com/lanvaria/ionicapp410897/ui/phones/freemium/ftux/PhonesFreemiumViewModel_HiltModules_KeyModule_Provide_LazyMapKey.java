/*
 * Key holder for the Provide entry of KeyModule, tied to PhonesFreemiumViewModel.
 */
package com.lanvaria.ionicapp410897.ui.phones.freemium.ftux;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
public final class PhonesFreemiumViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * An unassigned field whose type links the key to the class.
   */
  @KeepFieldType
  static PhonesFreemiumViewModel keepFieldType;

  public static String lazyClassKeyName = "com.lanvaria.ionicapp410897.ui.phones.freemium.ftux.PhonesFreemiumViewModel";
}
