/*
 * Carries the ContactUploadViewModel class name as a string key, so Hilt can match the view model
 * without loading its class.
 */
package com.lanvaria.ionicapp410897.ui.contacts.upload;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
public final class ContactUploadViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static ContactUploadViewModel keepFieldType;

  public static String lazyClassKeyName = "com.lanvaria.ionicapp410897.ui.contacts.upload.ContactUploadViewModel";
}
