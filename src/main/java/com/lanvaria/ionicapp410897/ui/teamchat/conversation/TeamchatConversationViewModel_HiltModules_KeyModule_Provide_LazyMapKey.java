/*
 * Stores TeamchatConversationViewModel's name as the lazy string key; the annotated field keeps
 * the class so the name still matches after shrinking.
 */
package com.lanvaria.ionicapp410897.ui.teamchat.conversation;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
public final class TeamchatConversationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static TeamchatConversationViewModel keepFieldType;

  public static String lazyClassKeyName = "com.lanvaria.ionicapp410897.ui.teamchat.conversation.TeamchatConversationViewModel";
}
