/*
 * Holds ScheduledMessagesViewModel's fully qualified class name as a string; @IdentifierNameString
 * lets a code shrinker rewrite it when the class is renamed.
 */
package com.lanvaria.ionicapp410897.ui.scheduledMessages;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
public final class ScheduledMessagesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static ScheduledMessagesViewModel keepFieldType;

  public static String lazyClassKeyName = "com.lanvaria.ionicapp410897.ui.scheduledMessages.ScheduledMessagesViewModel";
}
