/*
 * Converts a nullable reaction DTO into a TeamchatReactionModel, filling missing fields with
 * defaults, or returns null when there is nothing to show.
 */
package com.lanvaria.ionicapp410897.domain.teamchat

import com.lanvaria.ionicapp410897.dto.TeamchatReactionDto
import com.lanvaria.ionicapp410897.ui.teamchat.conversation.TeamchatReactionModel
import javax.inject.Inject

class MapReactionDtoToReactionModelUseCase @Inject constructor() {
    operator fun invoke(reactionDto: TeamchatReactionDto?): TeamchatReactionModel? {
        // A reaction needs at least one emoji form, native or unified. A DTO with both missing
        // maps to null, and callers using mapNotNull then drop it.
        return if (reactionDto != null && (reactionDto.native != null || reactionDto.unified != null)) {
            // A missing count becomes 1 and a missing selected flag becomes false.
            TeamchatReactionModel(
                uid = reactionDto.uid ?: "",
                emoji = reactionDto.native,
                emojiUnicode = reactionDto.unified,
                name = reactionDto.name,
                count = reactionDto.count ?: 1,
                users = reactionDto.reactionUsers?.mapNotNull { it?.toModel() }
                    ?: listOf(),
                isSelected = reactionDto.selected ?: false,
                chatItemUid = reactionDto.chatItemUid ?: "",
                skin = reactionDto.skin,
            )
        } else {
            null
        }
    }
}
