/*
 * Provides a string key naming ChargebackProtectionViewModel in full. The static field of that
 * type is kept alongside it by the annotations on the class.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.chargebackProtection;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
public final class ChargebackProtectionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static ChargebackProtectionViewModel keepFieldType;

  public static String lazyClassKeyName = "com.lanvaria.ionicapp410897.ui.payments.redesign.chargebackProtection.ChargebackProtectionViewModel";
}
