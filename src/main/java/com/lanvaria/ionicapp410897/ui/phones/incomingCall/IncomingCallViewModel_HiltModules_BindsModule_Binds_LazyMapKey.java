/*
 * Names IncomingCallViewModel by its full class name, the lazy class key of its ViewModel map
 * binding.
 */
package com.lanvaria.ionicapp410897.ui.phones.incomingCall;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
public final class IncomingCallViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Never assigned, so it stays null; only its declared type matters.
   */
  @KeepFieldType
  static IncomingCallViewModel keepFieldType;

  public static String lazyClassKeyName = "com.lanvaria.ionicapp410897.ui.phones.incomingCall.IncomingCallViewModel";
}
