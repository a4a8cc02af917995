/*
 * Turns shared Teamchat text bodies into message or review models. parseProxiedMessages walks the
 * lines as a small state machine, while parseProxiedReview reads fixed line positions. Both take
 * an id from a link line with parseIdLine and reformat dates through Utils into the device time
 * zone, using an empty string when that yields null.
 */
package com.lanvaria.ionicapp410897.ui.util

import com.lanvaria.ionicapp410897.ui.teamchat.conversation.TeamchatMessageModel
import com.lanvaria.ionicapp410897.utils.Utils

import java.net.URLDecoder
import java.util.Calendar

object TeamchatSharedBodyParser {
    const val INPUT_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:SS.sss'Z'"
    const val MESSAGE_OUTPUT_DATE_FORMAT = "MMM dd'th,' yyyy 'at' hh:mm aa"
    /**
     * Same as the message format without the time part.
     */
    const val REVIEW_OUTPUT_DATE_FORMAT = "MMM dd'th,' yyyy"

    fun parseProxiedMessages(
        sharedConvoBody: String?,
    ): List<TeamchatMessageModel.ProxiedText> {
        val out = mutableListOf<TeamchatMessageModel.ProxiedText>()
        // A null body gives a null list, so no messages are returned and the id comes from an
        // empty string, which parseIdLine maps to null.
        val lines = sharedConvoBody?.split("\n")

        // use the last line to get the real message id that we can use to go to the chat
        val id = parseIdLine(lines?.last() ?: "")

        // set after a user line: the next line is the message body
        var isHeaderLine = false
        var from = ""
        var rawDate = ""
        // Every message gets the same id. The header check runs first, so the line after a user
        // line is taken as the body even if it begins with '_' or '*'. A date line updates
        // rawDate, which later messages reuse until the next date line.
        lines?.forEach { line ->
            if (isHeaderLine) {
                val date =
                    Utils.toDateForConversation(
                        rawDate,
                        INPUT_DATE_FORMAT,
                    )?.let { utcDate ->
                        Utils.formatForConversation(
                            inputDate = utcDate,
                            outputFormat = MESSAGE_OUTPUT_DATE_FORMAT,
                            timeZone = Calendar.getInstance().timeZone,
                        )
                    }
                out.add(
                    TeamchatMessageModel.ProxiedText(
                        conversationId = id,
                        body = line,
                        sender = from,
                        publishedDateTime = date ?: "",
                    ),
                )
                isHeaderLine = false
                return@forEach
            }

            if (line.startsWith("_")) {
                rawDate = parseDateLine(line)
                return@forEach
            }

            if (line.startsWith("*")) {
                from = parseUser(line)
                isHeaderLine = true
            }
        }

        return out
    }

    fun parseProxiedReview(sharedReviewBody: String): TeamchatMessageModel.ProxiedReview {
        // Blank lines are dropped before indexing, so positions 0 to 4 must all exist among the
        // non-empty lines or an IndexOutOfBoundsException is thrown.
        val lines = sharedReviewBody.split("\n").filter { it.isNotEmpty() }
        val toLine = lines[0]
        val dateLine = lines[1]
        val stars = lines[2]
        val fromLine = lines[3]
        val reviewMessageLine = lines[4]

        // Without a sixth line the message line itself is taken as the link, and reviewBody below
        // becomes null when that line starts with '['.
        val url = if (lines.lastIndex >= 5) lines[5] else reviewMessageLine

        // A link ending in /message/11586062_1226?refId=1) yields 11586062_1226 once the query is
        // split off.
        val id = parseIdLine(url)?.split("?")?.first()

        // Counts only '⭐' characters, so "⭐⭐⭐" gives 3.0 and any other characters add nothing.
        val starsCount: Double = stars.trimEnd().fold(0.0) { acc, c -> if (c == '⭐') acc + 1.0 else acc }

        return TeamchatMessageModel.ProxiedReview(
            reviewUid = id,
            rating = starsCount,
            sender = parseNamed(fromLine),
            source = parseNamed(toLine),
            reviewBody = reviewMessageLine.takeIf { !it.startsWith("[") },
            publishedDateTime =
                parseDateLine(dateLine).let { rawDate ->
                    Utils.toDateForConversation(
                        rawDate,
                        INPUT_DATE_FORMAT,
                    )?.let { utcDate ->
                        Utils.formatForConversation(
                            inputDate = utcDate,
                            outputFormat = REVIEW_OUTPUT_DATE_FORMAT,
                            timeZone = Calendar.getInstance().timeZone,
                        )
                    }
                } ?: "",
        )
    }

    private fun parseIdLine(id: String): String? {
        // eg: [abc123](https://chat.example/r/message/11586062_1226?refId=1)
        if (id.isEmpty()) return null

        val id = id.split("/").last()

        //cuts ')' char
        return id.dropLast(1)
    }

    /**
     * Drops the first 8 and last 3 characters, URL-decodes the rest as UTF-8 and returns
     * everything after the first ':'. With limit 2 any later colons are kept, so "a:b:c" gives
     * "b:c".
     */
    private fun parseDateLine(date: String): String {
        // eg: *[18:57 Feb 6](https://chat.example/?t=Example%20Inc.&d=2024-02-06T23:57:27.863Z),*
        return URLDecoder.decode(date.subSequence(8, date.length - 3).toString(), "UTF-8").split(
            ":",
            limit = 2,
        ).last()
    }

    /**
     * Keeps the text before the first "* " and drops its first character, so "*abc* rest" gives
     * "abc".
     */
    private fun parseUser(user: String): String {
        // eg: *User Name +*
        return user.split("* ").first().drop(1)
    }

    private fun parseNamed(user: String): String {
        // eg: *name*
        return user.replace("*", "")
    }
}
