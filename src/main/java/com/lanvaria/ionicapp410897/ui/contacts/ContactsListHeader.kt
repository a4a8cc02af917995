/*
 * Builds the header at the top of the contacts list: an optional view-all button, an optional
 * add-from-device button, a divider under whichever buttons appear, then an optional bold caption.
 * The caller picks which pieces show through the flags and text it passes in, and the two click
 * callbacks go straight to their buttons.
 */
package com.lanvaria.ionicapp410897.ui.contacts

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme

internal class ContactsListHeader(
    private val showViewAllContactsButton: Boolean,
    private val onViewAllContactsClicked: () -> Unit,
    private val showAddContactsButton: Boolean,
    private val onAddContactsFromPhoneClicked: () -> Unit,
    private val headerText: String?
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        if (showViewAllContactsButton) {
            AllContactsButton(onViewAllContactsClicked)
        }
        if (showAddContactsButton) {
            AddContactsFromDeviceButton(onAddContactsFromPhoneClicked)
            // The gap after the add button appears only with that button, so a header that shows
            // just view-all has no gap before the divider.
            Spacer(modifier = Modifier.height(12.dp))
        }
        // One divider separates the shown buttons from the caption, and when both flags are false
        // no divider is drawn.
        if (showAddContactsButton || showViewAllContactsButton) {
            Divider(
                color = ExtendedPodiumTheme.colors.divider
            )
        }


        // If there is no header text, don't display anything
        if (headerText != null) {
            Text(
                modifier = Modifier.padding(
                    start = 16.dp,
                    top = 16.dp,
                    end = 16.dp,
                    bottom = 8.dp
                ),
                text = headerText,
                style = MaterialTheme.typography.caption,
                fontWeight = FontWeight.Bold,
                color = ExtendedPodiumTheme.colors.body2Light
            )
        }
    }
}
