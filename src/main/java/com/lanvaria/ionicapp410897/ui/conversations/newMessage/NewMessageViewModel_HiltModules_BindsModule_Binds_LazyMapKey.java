/*
 * The lazyClassKeyName string is the qualified name of NewMessageViewModel, and the typed field
 * keeps that class referenced alongside it.
 */
package com.lanvaria.ionicapp410897.ui.conversations.newMessage;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
public final class NewMessageViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static NewMessageViewModel keepFieldType;

  public static String lazyClassKeyName = "com.lanvaria.ionicapp410897.ui.conversations.newMessage.NewMessageViewModel";
}
