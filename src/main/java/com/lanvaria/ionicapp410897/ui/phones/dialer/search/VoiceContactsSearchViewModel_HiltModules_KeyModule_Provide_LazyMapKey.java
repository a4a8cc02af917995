/*
 * Ties the string key for the Provide entry of KeyModule to VoiceContactsSearchViewModel.
 */
package com.lanvaria.ionicapp410897.ui.phones.dialer.search;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
public final class VoiceContactsSearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static VoiceContactsSearchViewModel keepFieldType;

  /**
   * Same fully qualified class name as the BindsModule key.
   */
  public static String lazyClassKeyName = "com.lanvaria.ionicapp410897.ui.phones.dialer.search.VoiceContactsSearchViewModel";
}
