/*
 * Holds the lazy class key of UpdateContactViewModel for the key module's entry in Hilt's
 * ViewModel key set.
 */
package com.lanvaria.ionicapp410897.ui.contacts.updateContact;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
public final class UpdateContactViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static UpdateContactViewModel keepFieldType;

  /**
   * Must match the BindsModule key string exactly, or the two entries no longer line up.
   */
  public static String lazyClassKeyName = "com.lanvaria.ionicapp410897.ui.contacts.updateContact.UpdateContactViewModel";
}
