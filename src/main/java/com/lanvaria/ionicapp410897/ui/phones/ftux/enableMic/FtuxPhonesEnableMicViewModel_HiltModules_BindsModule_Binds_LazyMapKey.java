/*
 * Holds this view model's fully qualified class name as a string key, plus a field whose
 * annotation keeps the class itself in the build.
 */
package com.lanvaria.ionicapp410897.ui.phones.ftux.enableMic;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
public final class FtuxPhonesEnableMicViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static FtuxPhonesEnableMicViewModel keepFieldType;

  /**
   * Must match the view model's class name exactly, or the map lookup by class name misses.
   */
  public static String lazyClassKeyName = "com.lanvaria.ionicapp410897.ui.phones.ftux.enableMic.FtuxPhonesEnableMicViewModel";
}
