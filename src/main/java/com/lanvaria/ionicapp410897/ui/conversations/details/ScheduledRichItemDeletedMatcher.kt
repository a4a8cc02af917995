/*
 * Matches a nullable scheduled rich item to composer media by url; a null item is compared as if
 * its url were null.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

import com.lanvaria.ionicapp410897.ui.scheduledMessages.RichItemsModel

internal class ScheduledRichItemDeletedMatcher(private val media: ComposerMediaState) : (RichItemsModel?) -> Boolean {
    override fun invoke(item: RichItemsModel?) = item?.url == media.url
}
