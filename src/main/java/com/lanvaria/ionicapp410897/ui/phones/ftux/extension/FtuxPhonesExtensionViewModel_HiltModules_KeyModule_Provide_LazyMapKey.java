/*
 * For the key module: the extension view model's qualified name as a string class key, with the
 * annotated field keeping the class itself.
 */
package com.lanvaria.ionicapp410897.ui.phones.ftux.extension;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
public final class FtuxPhonesExtensionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static FtuxPhonesExtensionViewModel keepFieldType;

  /**
   * Matched as text against the class name, so any difference leaves the view model without an
   * entry.
   */
  public static String lazyClassKeyName = "com.lanvaria.ionicapp410897.ui.phones.ftux.extension.FtuxPhonesExtensionViewModel";
}
