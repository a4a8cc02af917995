/*
 * Records ConversationDetailViewModel's fully qualified name as a Dagger lazy map key string, with
 * a static field of that type to keep the class.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
public final class ConversationDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static ConversationDetailViewModel keepFieldType;

  public static String lazyClassKeyName = "com.lanvaria.ionicapp410897.ui.conversations.details.ConversationDetailViewModel";
}
