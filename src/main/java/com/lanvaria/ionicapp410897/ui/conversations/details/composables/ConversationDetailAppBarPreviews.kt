/*
 * Holds two stateless composable lambdas: one renders ConversationDetailAppBarTitle with fixed
 * sample conversation and assigned-user data, and the other draws the back-arrow icon tinted with
 * the theme's onBackground color.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.composables

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.entities.AssignedUser
import com.lanvaria.ionicapp410897.entities.ConversationUiModel
import com.lanvaria.ionicapp410897.ui.conversations.conversationsList.viewState.ChannelType
import com.lanvaria.ionicapp410897.ui.conversations.details.ConversationDetailAppBarTitle

/**
 * Passing a plain Modifier adds no layout changes to the title.
 */
val conversationDetailAppBarPreview = @Composable {
    // Every callback is a no-op.
    ConversationDetailAppBarTitle(
        conversation = ConversationUiModel("Jordan Avery", "555-555-5555", channelType = ChannelType.PHONE),
        assignedUser = AssignedUser("", "Joe", "Schmoe", "https://pbs.twimg.com/media/EaEARcTXgAISQu-?format=jpg&name=4096x4096"),
        modifier = Modifier,
        onHeaderClick = { },
    )
}

val conversationDetailAppBarBackIcon = @Composable {
    // A null contentDescription marks this icon as decorative, so accessibility services skip it.
    Icon(
        painter = painterResource(id = R.drawable.ic_back_arrow),
        contentDescription = null,
        tint = MaterialTheme.colors.onBackground,
    )
}
