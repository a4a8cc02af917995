/*
 * Holds TransferToLocationViewModel's fully qualified name as a string, alongside a static field
 * that is typed with that class and not assigned here.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.options.transferToLocation;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
public final class TransferToLocationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static TransferToLocationViewModel keepFieldType;

  public static String lazyClassKeyName = "com.lanvaria.ionicapp410897.ui.conversations.details.options.transferToLocation.TransferToLocationViewModel";
}
