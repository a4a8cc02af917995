/*
 * Associates the Provide key of KeyModule with FtuxPhonesEnableBluetoothViewModel.
 */
package com.lanvaria.ionicapp410897.ui.phones.ftux.enableBluetooth;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
public final class FtuxPhonesEnableBluetoothViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Field kept for its type alone.
   */
  @KeepFieldType
  static FtuxPhonesEnableBluetoothViewModel keepFieldType;

  /**
   * Same string as the Binds key.
   */
  public static String lazyClassKeyName = "com.lanvaria.ionicapp410897.ui.phones.ftux.enableBluetooth.FtuxPhonesEnableBluetoothViewModel";
}
