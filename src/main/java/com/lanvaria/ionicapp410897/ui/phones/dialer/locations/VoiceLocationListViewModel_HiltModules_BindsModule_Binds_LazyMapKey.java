/*
 * Holds VoiceLocationListViewModel's class name as a Hilt lazy map key, and the static field keeps
 * a typed reference to that view model.
 */
package com.lanvaria.ionicapp410897.ui.phones.dialer.locations;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
public final class VoiceLocationListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static VoiceLocationListViewModel keepFieldType;

  public static String lazyClassKeyName = "com.lanvaria.ionicapp410897.ui.phones.dialer.locations.VoiceLocationListViewModel";
}
