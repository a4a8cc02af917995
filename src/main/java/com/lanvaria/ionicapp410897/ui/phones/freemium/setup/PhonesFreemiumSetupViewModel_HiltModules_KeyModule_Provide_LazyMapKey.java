/*
 * Holds the map key string for PhonesFreemiumSetupViewModel in the Provide entry of KeyModule.
 */
package com.lanvaria.ionicapp410897.ui.phones.freemium.setup;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
public final class PhonesFreemiumSetupViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static PhonesFreemiumSetupViewModel keepFieldType;

  /**
   * Class name matching keepFieldType's type.
   */
  public static String lazyClassKeyName = "com.lanvaria.ionicapp410897.ui.phones.freemium.setup.PhonesFreemiumSetupViewModel";
}
