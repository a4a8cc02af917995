/*
 * Holds TermsOfServiceViewModel's class name as the key module's lazy map key; the annotations
 * keep the string and the class in step when shrinking.
 */
package com.lanvaria.ionicapp410897.ui.termsofservice;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
public final class TermsOfServiceViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static TermsOfServiceViewModel keepFieldType;

  public static String lazyClassKeyName = "com.lanvaria.ionicapp410897.ui.termsofservice.TermsOfServiceViewModel";
}
