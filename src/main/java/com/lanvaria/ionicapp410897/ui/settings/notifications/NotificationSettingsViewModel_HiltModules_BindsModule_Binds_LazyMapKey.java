/*
 * Keeps NotificationSettingsViewModel's fully qualified class name as a string;
 * @IdentifierNameString tells a code shrinker to rewrite it whenever the class is renamed.
 */
package com.lanvaria.ionicapp410897.ui.settings.notifications;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
public final class NotificationSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static NotificationSettingsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.lanvaria.ionicapp410897.ui.settings.notifications.NotificationSettingsViewModel";
}
