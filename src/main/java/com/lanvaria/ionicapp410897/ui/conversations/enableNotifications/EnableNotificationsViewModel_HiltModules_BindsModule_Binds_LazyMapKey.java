/*
 * Records EnableNotificationsViewModel's fully qualified class name in a string field, and
 * declares a static field of that type that is unassigned here.
 */
package com.lanvaria.ionicapp410897.ui.conversations.enableNotifications;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
public final class EnableNotificationsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static EnableNotificationsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.lanvaria.ionicapp410897.ui.conversations.enableNotifications.EnableNotificationsViewModel";
}
