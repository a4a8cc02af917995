/*
 * Maps a search result DTO to a SearchedMessageModel, returning null when the DTO, its
 * conversation item or that item's conversation uid is missing. A blank sender name falls back to
 * the contact name. The publish date is parsed and turned into relative text through the resources
 * provider. Highlight offsets are checked against the body and turned into ranges.
 */
package com.lanvaria.ionicapp410897.domain.conversations

import com.lanvaria.ionicapp410897.ResourcesProvider
import com.lanvaria.ionicapp410897.dto.conversations.SearchedConversationItemDto
import com.lanvaria.ionicapp410897.utils.ZonedDateParser
import com.lanvaria.ionicapp410897.utils.toTimeAgo
import dagger.Reusable
import javax.inject.Inject
import kotlin.math.max
import kotlin.math.min

@Reusable
class SearchedConversationItemToMessageModelUseCase @Inject constructor(
    private val resourcesProvider: ResourcesProvider,
    private val zonedDateParser: ZonedDateParser
){
    operator fun invoke(dto: SearchedConversationItemDto?) = dto?.conversationItem
        ?.let { item ->
            item.conversationUid
                ?.let { conversationUid ->
                    SearchedMessageModel(
                        uid = item.uid,
                        text = item.body.orEmpty(),
                        name = item.senderName?.takeIf { it.isNotBlank() } ?: item.conversation?.contact?.name,
                        channelUniqueIdentifier = item.conversation?.contact?.channelUniqueIdentifier,
                        conversationUid = conversationUid,
                        formattedDate = zonedDateParser.parse(item.publishDate).toTimeAgo(resourcesProvider),
                        avatarUrl = item.user?.avatarUrl,
                        locationName = item.conversation?.location?.name,
                        // Only highlights whose bounds both lie inside the body are kept
                        highlights = dto.highlights?.mapNotNull {
                            val start = it?.start
                            val end = it?.end
                            // A highlight is also dropped when either offset is null or negative,
                            // and a null body counts as length 0, which rejects every highlight.
                            if(start == null || end == null || start < 0 || start >= (item.body?.length ?: 0) || end < 0 || end >= (item.body?.length ?: 0)){
                                return@mapNotNull null
                            }
                            // Reversed offsets are put in order and the end gets one added: start
                            // 4, end 2 gives 2..5, so the last value can equal the body length.
                            IntRange(min(start,end),max(end, start) + 1)
                        }.orEmpty()
                    )
                }
        }
}
