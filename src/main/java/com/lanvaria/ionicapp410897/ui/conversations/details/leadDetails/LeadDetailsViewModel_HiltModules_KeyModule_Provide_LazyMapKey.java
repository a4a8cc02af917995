/*
 * Holds the class-key string for LeadDetailsViewModel used by the key module's provide binding,
 * plus a static field of that type.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.leadDetails;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
public final class LeadDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static LeadDetailsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.lanvaria.ionicapp410897.ui.conversations.details.leadDetails.LeadDetailsViewModel";
}
