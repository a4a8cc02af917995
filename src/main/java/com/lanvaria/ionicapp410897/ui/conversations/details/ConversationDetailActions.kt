/*
 * Bundles the callbacks of a conversation detail screen into one immutable value, so UI code can
 * take a single parameter instead of dozens of lambdas. It holds no state or logic itself: every
 * field is a function supplied by whoever builds the instance, and UI events flow through these
 * lambdas to that owner.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

/**
 * No field has a default, so every construction site must pass all of them, and adding a field
 * breaks each caller until it supplies one. As a data class, equality compares the lambdas by
 * reference, so instances built with freshly created lambdas compare unequal. getFirst10dlcText
 * and getSecond10dlcText are the only members that return an Int rather than Unit.
 */
data class ConversationDetailActions(
    val sawScheduledMessageFTUX: () -> Unit,
    val onTemplateClicked: (String, String, String) -> Unit,
    val onTemplateIconClicked: () -> Unit,
    val sendToScheduledMessageInbox: () -> Unit,
    val editScheduledMessage: () -> Unit,
    val onAiReplySelected: (String) -> Unit,
    val onShowAiSuggestion: () -> Unit,
    val onClickUnblock: () -> Unit,
    val onClickShowBlockedMessages: () -> Unit,
    val deleteScheduledMessage: (String) -> Unit,
    val fetchNextOlderItemsPage: () -> Unit,

    // message action callbacks
    val onMessageClick: (MessageUiModel) -> Unit,
    val onMessageLongPress: (MessageUiModel) -> Unit,
    val onInstagramStoryClick: (MessageUiModel.InstagramStory, Boolean) -> Unit,
    val onReviewDetailsClicked: (String) -> Unit,
    val onDefaultActionClicked: (String) -> Unit,
    val onLeadDetailsClicked: (String, String) -> Unit,
    val onEditSuggestedAiResponseClicked: (String) -> Unit,
    val onSendSuggestedAiResponseClicked: (String) -> Unit,
    val onCallBackClicked: () -> Unit,
    val onLoadMedia: (Int) -> Unit,
    val pauseMediaPlayer: () -> Unit,
    val playMediaPlayer: () -> Unit,
    val viewCallDetails: (MessageUiModel.Call) -> Unit,

    val resetScrollState: () -> Unit,
    val setIsVideoChatMessage: (Boolean) -> Unit,
    val getFirst10dlcText: () -> Int,
    val getSecond10dlcText: () -> Int,
    val clickTalkWithProductExpert: () -> Unit,
    // composer callbacks
    val onReviewIconClicked: () -> Unit,
    val imageIconClicked: () -> Unit,
    val onCameraIconClicked: () -> Unit,
    val onPlusSignClicked: () -> Unit,
    val onInputText: (String) -> Unit,
    val sendMessageClicked: () -> Unit,
    val sendMessageLongClick: () -> Unit,
    val deleteMediaFromComposer: (ComposerMediaState) -> Unit,
    val onPaymentIconClicked: () -> Unit
)
