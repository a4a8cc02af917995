/*
 * Class-name key for FTUXViewModel. The typed field keeps FTUXViewModel referenced alongside the
 * string.
 */
package com.lanvaria.ionicapp410897.ui.ftux;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
public final class FTUXViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static FTUXViewModel keepFieldType;

  public static String lazyClassKeyName = "com.lanvaria.ionicapp410897.ui.ftux.FTUXViewModel";
}
