/*
 * Supplies ContactProfileViewModel's full class name as a string map key. The declared type of
 * keepFieldType ties that string to the class itself.
 */
package com.lanvaria.ionicapp410897.ui.contacts.profile;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
public final class ContactProfileViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static ContactProfileViewModel keepFieldType;

  public static String lazyClassKeyName = "com.lanvaria.ionicapp410897.ui.contacts.profile.ContactProfileViewModel";
}
