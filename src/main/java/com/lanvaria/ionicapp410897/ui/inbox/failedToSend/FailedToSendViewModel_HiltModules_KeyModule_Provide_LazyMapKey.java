/*
 * The string key names FailedToSendViewModel by its full class name, and the typed static field
 * ties the class itself to that key.
 */
package com.lanvaria.ionicapp410897.ui.inbox.failedToSend;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
public final class FailedToSendViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static FailedToSendViewModel keepFieldType;

  public static String lazyClassKeyName = "com.lanvaria.ionicapp410897.ui.inbox.failedToSend.FailedToSendViewModel";
}
