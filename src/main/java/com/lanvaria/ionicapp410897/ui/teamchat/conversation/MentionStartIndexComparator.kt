/*
 * Sorting with this comparator puts mentions in ascending start index order; equal start indices
 * compare as zero.
 */
package com.lanvaria.ionicapp410897.ui.teamchat.conversation

/**
 * Orders mentions by their start index.
 */
private class MentionStartIndexComparator : Comparator<TeamchatComposerMention> {
    override fun compare(
        a: TeamchatComposerMention,
        b: TeamchatComposerMention,
    ): Int = compareValues(a.startIndex, b.startIndex)
}
