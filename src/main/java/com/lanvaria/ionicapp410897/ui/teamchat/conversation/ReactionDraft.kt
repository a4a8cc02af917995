/*
 * Holds a target uid and builds a TeamchatReactionModel from an emoji, passing the emoji three
 * times, then 1, an empty list and true flags.
 */
package com.lanvaria.ionicapp410897.ui.teamchat.conversation

class ReactionDraft(val targetUid: String) {
    fun toModel(emoji: String) = TeamchatReactionModel(
      emoji,
      emoji,
      emoji,
      null,
      1,
      emptyList(),
      true,
      targetUid,
      null,
      true,
    )
}
