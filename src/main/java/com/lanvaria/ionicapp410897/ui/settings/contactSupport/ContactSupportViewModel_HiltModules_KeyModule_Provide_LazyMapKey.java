/*
 * Holds a string key equal to ContactSupportViewModel's fully qualified name, plus a typed field
 * that keeps the class referenced during shrinking.
 */
package com.lanvaria.ionicapp410897.ui.settings.contactSupport;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
public final class ContactSupportViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static ContactSupportViewModel keepFieldType;

  public static String lazyClassKeyName = "com.lanvaria.ionicapp410897.ui.settings.contactSupport.ContactSupportViewModel";
}
