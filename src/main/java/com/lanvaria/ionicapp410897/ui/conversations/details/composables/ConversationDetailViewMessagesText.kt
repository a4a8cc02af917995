/*
 * Shows the view_messages string in uppercase, callable only from a RowScope receiver such as a
 * Row's content.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.lanvaria.ionicapp410897.R

internal object ConversationDetailViewMessagesText {

    @Composable
    fun RowScope.Content() {
        // uppercase() uses the invariant locale.
        Text(
            text = stringResource(id = R.string.view_messages).uppercase()
        )
    }
}
