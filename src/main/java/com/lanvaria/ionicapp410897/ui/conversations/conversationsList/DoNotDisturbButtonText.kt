package com.lanvaria.ionicapp410897.ui.conversations.conversationsList

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.lanvaria.ionicapp410897.R

/**
 * The text of the action button of the DND dialog. It displays the upper-cased mute or unmute action
 * depending whether the DND is being enabled or disabled.
 */
private class DoNotDisturbButtonText(private val isEnabling: Boolean) :
    @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(textButton: RowScope) {
        // The label follows isEnabling: mute when enabling, unmute when disabling. Kotlin's
        // uppercase() uses the invariant locale, so the resource strings can keep normal casing.
        Text(
            text =
            when (isEnabling) {
                true -> stringResource(id = R.string.dnd_dialog_mute_action)
                false -> stringResource(id = R.string.dnd_dialog_unmute_action)
            }.uppercase()
        )
    }
}
