/*
 * Holds what the inbox header shows: whether the location icon is visible, an optional location
 * and whether do-not-disturb is on.
 */
package com.lanvaria.ionicapp410897.ui.conversations.conversationsList.viewState

import com.lanvaria.ionicapp410897.domain.LocationModel

data class InboxHeaderUiState(
    val locationIconVisibility: Boolean,
    val location: LocationModel?,
    val isDoNotDisturbEnabled: Boolean
)
