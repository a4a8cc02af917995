/*
 * Gives the key module the lazy class key that marks TeamchatConversationsListViewModel in Hilt's
 * ViewModel key set.
 */
package com.lanvaria.ionicapp410897.ui.teamchat.conversationsList;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
public final class TeamchatConversationsListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static TeamchatConversationsListViewModel keepFieldType;

  /**
   * Must equal the BindsModule key string, so both entries refer to the same ViewModel class.
   */
  public static String lazyClassKeyName = "com.lanvaria.ionicapp410897.ui.teamchat.conversationsList.TeamchatConversationsListViewModel";
}
