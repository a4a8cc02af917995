/*
 * Names TransferViewModel by its full class name, the lazy class key under which BindsModule puts
 * it in the ViewModel map.
 */
package com.lanvaria.ionicapp410897.ui.phones.transfer;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
public final class TransferViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Never assigned, so it stays null; only its declared type matters.
   */
  @KeepFieldType
  static TransferViewModel keepFieldType;

  public static String lazyClassKeyName = "com.lanvaria.ionicapp410897.ui.phones.transfer.TransferViewModel";
}
