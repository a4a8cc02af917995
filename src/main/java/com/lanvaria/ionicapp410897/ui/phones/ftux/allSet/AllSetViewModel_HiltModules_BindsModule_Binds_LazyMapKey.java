/*
 * Binds-side key holder for AllSetViewModel.
 */
package com.lanvaria.ionicapp410897.ui.phones.ftux.allSet;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
public final class AllSetViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static AllSetViewModel keepFieldType;

  /**
   * The fully qualified name of AllSetViewModel, used as the key its ViewModel map entry is stored
   * under.
   */
  public static String lazyClassKeyName = "com.lanvaria.ionicapp410897.ui.phones.ftux.allSet.AllSetViewModel";
}
