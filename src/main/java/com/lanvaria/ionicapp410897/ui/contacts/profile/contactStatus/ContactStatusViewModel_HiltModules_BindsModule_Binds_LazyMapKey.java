/*
 * Gives Hilt's view model map the ContactStatusViewModel class name as a string key, while the
 * typed field keeps that class referenced for the build tools.
 */
package com.lanvaria.ionicapp410897.ui.contacts.profile.contactStatus;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
public final class ContactStatusViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static ContactStatusViewModel keepFieldType;

  public static String lazyClassKeyName = "com.lanvaria.ionicapp410897.ui.contacts.profile.contactStatus.ContactStatusViewModel";
}
