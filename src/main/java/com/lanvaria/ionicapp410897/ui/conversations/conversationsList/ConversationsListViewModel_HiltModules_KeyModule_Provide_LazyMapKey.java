/*
 * Holds the same lazy map key string for ConversationsListViewModel as the binds-module holder,
 * here for the key module's provide entry, with a typed field tying it to the class.
 */
package com.lanvaria.ionicapp410897.ui.conversations.conversationsList;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
public final class ConversationsListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static ConversationsListViewModel keepFieldType;

  public static String lazyClassKeyName = "com.lanvaria.ionicapp410897.ui.conversations.conversationsList.ConversationsListViewModel";
}
