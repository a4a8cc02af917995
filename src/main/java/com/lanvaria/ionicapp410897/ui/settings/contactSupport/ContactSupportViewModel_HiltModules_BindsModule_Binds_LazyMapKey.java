/*
 * Stores ContactSupportViewModel's fully qualified class name as a string, which
 * @IdentifierNameString lets a code shrinker update if the class is renamed.
 */
package com.lanvaria.ionicapp410897.ui.settings.contactSupport;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
public final class ContactSupportViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static ContactSupportViewModel keepFieldType;

  public static String lazyClassKeyName = "com.lanvaria.ionicapp410897.ui.settings.contactSupport.ContactSupportViewModel";
}
