/*
 * Stores SettingsViewModel's fully qualified class name as a string that a code shrinker rewrites
 * when it renames the class.
 */
package com.lanvaria.ionicapp410897.ui.settings;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
public final class SettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static SettingsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.lanvaria.ionicapp410897.ui.settings.SettingsViewModel";
}
