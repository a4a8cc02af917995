/*
 * Keeps the notifications view model class and writes out its fully qualified name, the string key
 * that stands for it in Hilt's lazily keyed view-model map.
 */
package com.lanvaria.ionicapp410897.ui.phones.ftux.enableNotifications;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
public final class FtuxPhonesEnableNotificationsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static FtuxPhonesEnableNotificationsViewModel keepFieldType;

  /**
   * Has to equal the class's qualified name character for character, because lookups compare this
   * string.
   */
  public static String lazyClassKeyName = "com.lanvaria.ionicapp410897.ui.phones.ftux.enableNotifications.FtuxPhonesEnableNotificationsViewModel";
}
