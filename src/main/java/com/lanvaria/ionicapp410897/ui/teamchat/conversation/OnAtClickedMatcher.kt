/*
 * Predicate that matches a mention by uid alone, ignoring start index and every other field.
 */
package com.lanvaria.ionicapp410897.ui.teamchat.conversation

/**
 * Matches mentions by uid for onAtClicked.
 */
private class OnAtClickedMatcher(
    private val movingMention: TeamchatComposerMention,
) : (TeamchatComposerMention) -> Boolean {
    override fun invoke(it: TeamchatComposerMention): Boolean = it.uid == movingMention.uid
}
