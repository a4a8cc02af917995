/*
 * Scans message text for mention tokens and web links, turning each into an annotation with its
 * start offset. Mentions are found first. Links are then dropped if they start inside a mention or
 * right after '@'. The combined list is sorted by position, and null, blank or failing input gives
 * an empty list.
 */
@file:JvmName("TeamchatConversationModelKt")

package com.lanvaria.ionicapp410897.ui.teamchat.conversation

fun String?.getTeamchatAnnotationsFromString(): List<TeamchatMessageAnnotation> = if (!isNullOrBlank()) try {
    mutableListOf<TeamchatMessageAnnotation>().apply {
        // Matches tokens like {{mention:@first.last:<uuid>}}, with a letters-only two-part handle
        // and a lowercase hex UUID.
        val annotationRegex = "\\{\\{mention:@[a-zA-Z]+\\.[a-zA-Z]+:[0-9a-f]{8}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{12}\\}\\}".toRegex()
        annotationRegex.findAll(this@getTeamchatAnnotationsFromString).toList().forEach {
            val strings = it.value.split(":")
            val name = strings.getOrNull(1)
            val uid = strings.getOrNull(2)
            if (name != null && uid != null) {
                add(TeamchatMessageAnnotation.Mention(
                    startIndex = it.range.first,
                    uid = uid,
                    handle = name,
                    rawLength = it.range.last - it.range.first
                ))
            }
        }

        val linkRegex =
            "(http://|https://)?(www.)?(([a-zA-Z0-9-])+\\.){1,4}([a-zA-Z]){2,6}(/([a-zA-Z-_/.0-9#:?=&;,+%]*)?)?".toRegex()
        // A handle such as first.last also fits this pattern, so the mention-range check below
        // stops it becoming a link.
        linkRegex.findAll(this@getTeamchatAnnotationsFromString).toList().forEach {
            // skip links that start inside a mention
            if (annotationRegex.findAll(this@getTeamchatAnnotationsFromString).none { match ->
                    it.range.first >= match.range.first && it.range.first <= match.range.last
                }) {
                if (this@getTeamchatAnnotationsFromString.getOrNull(it.range.first - 1) != '@') add(TeamchatMessageAnnotation.Link(
                    startIndex = it.range.first,
                    url = it.value
                ))
            }
        }
    }.sortedBy { it.startIndex }
} catch (exception: Exception) {
    emptyList()
} else emptyList()
