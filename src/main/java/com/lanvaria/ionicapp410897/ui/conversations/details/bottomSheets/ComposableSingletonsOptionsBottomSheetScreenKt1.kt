/*
 * Renders the options bottom sheet with fixed sample data: each selection callback is its own
 * singleton object that does nothing, the pinned and blocked flags are off, AI is enabled and the
 * desk cell prefix counts as valid. The conversation passed as messages fills in an id, contact
 * details, a last message and an assigned user, so every part of the sheet that reads them has
 * values to show.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.bottomSheets

import androidx.compose.runtime.Composable
import com.lanvaria.ionicapp410897.dto.conversations.ConversationItemDto
import com.lanvaria.ionicapp410897.entities.AssignedUser
import com.lanvaria.ionicapp410897.entities.ConversationUiModel

/**
 * Because it implements a parameterless composable function type, this object can be passed
 * anywhere such a content block is expected.
 */
object ComposableSingletonsOptionsBottomSheetScreenKt1 : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // All ten callbacks are empty objects, so tapping any option here has no effect and leaves
        // the sheet unchanged.
        OptionBottomSheet(
            onScheduledNotesSelect = ComposableSingletonsOptionsBottomSheetScreenKt11,
            onDeskSettingsSelect = ComposableSingletonsOptionsBottomSheetScreenKt12,
            onChatRecommendationSelect = ComposableSingletonsOptionsBottomSheetScreenKt13,
            onChatHistorySelect = ComposableSingletonsOptionsBottomSheetScreenKt14,
            onTagsSelect = ComposableSingletonsOptionsBottomSheetScreenKt15,
            onAutoCommentSelect = ComposableSingletonsOptionsBottomSheetScreenKt16,
            onAvailableTemplatesSelect = ComposableSingletonsOptionsBottomSheetScreenKt17,
            onShortcutsFlowSelect = ComposableSingletonsOptionsBottomSheetScreenKt18,
            onCustomFieldSelect = ComposableSingletonsOptionsBottomSheetScreenKt19,
            onPrivateNoteMenuSelect = ComposableSingletonsOptionsBottomSheetScreenKt110,
            isConversationPinned = false,
            isConversationBlocked = false,
            messages = ConversationUiModel(
                id = "1",
                name = "John Doe",
                lastMessage = ConversationItemDto(
                    messageBody = "Last message body",
                    authorName = "John Doe"
                ),
                phoneNumber = "+123456789",
                email = "john.doe@example.com",
                picture = "https://example.com/avatar.jpg",
                assignedUser = AssignedUser(
                    id = "123",
                    firstName = "Jane",
                    lastName = "Smith",
                    avatar = "https://example.com/avatar2.jpg"
                )
            ),
            isAiEnabled = true,
            isDeskCellPrefixInvalid = false
        )
    }
}
