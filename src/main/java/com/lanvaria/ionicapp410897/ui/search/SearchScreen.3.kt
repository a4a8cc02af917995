package com.lanvaria.ionicapp410897.ui.search

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.data.conversations.RecentlyViewedConversationModel
import com.lanvaria.ionicapp410897.ui.conversations.newMessage.compose.RecentlyViewedConversationsList

// Pre-search view: shows past searches and recently viewed conversations, or the
// get-started screen when both lists are empty.
@Composable
fun PreSearchScreen(
    pastSearches: List<String>,
    recentConversations: List<RecentlyViewedConversationModel>,
    onPastSearchClicked: (String) -> Unit,
    onConversationClicked: (conversationId: String, profileId: String) -> Unit,
) {
    // The two lists are independent, and both show when both are non-empty.
    if (pastSearches.isNotEmpty()) {
        PastSearchesList(pastSearches, onPastSearchClicked)
    }
    if (recentConversations.isNotEmpty()) {
        val recentlyViewed = stringResource(R.string.recently_viewed)
        // The callback's third argument is dropped, so only the conversation and profile ids reach
        // the caller.
        RecentlyViewedConversationsList(
            conversations = recentConversations,
            screenTitle = recentlyViewed,
            onConversationClicked = { convoId, profileId, _ -> onConversationClicked(convoId, profileId) },
            false
        )
    }
    // This shows only when neither list above was drawn, so it never appears alongside them.
    if (pastSearches.isEmpty() && recentConversations.isEmpty()) {
        SearchGetStartedScreen()
    }
}
