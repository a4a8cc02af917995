package com.lanvaria.ionicapp410897.ui.teamchat.conversation

/**
 * Matches mentions by uid when building the composer text state.
 */
private class TextStateFirstMatcher(
    private val movingMention: TeamchatComposerMention,
) : (TeamchatComposerMention) -> Boolean {
    /**
     * Only uid is compared, so mentions at different positions still match.
     */
    override fun invoke(it: TeamchatComposerMention): Boolean = it.uid == movingMention.uid
}
