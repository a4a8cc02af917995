/*
 * Holds the raw inbox screen state: loading and error flags, the item list, the current location,
 * and the permission and product flags. Its defaults describe a screen still loading with nothing
 * fetched.
 */
package com.lanvaria.ionicapp410897.ui.conversations.conversationsList.viewState

import com.lanvaria.ionicapp410897.domain.InboxItem
import com.lanvaria.ionicapp410897.domain.LocationModel
import com.lanvaria.ionicapp410897.dto.OrgProductFlags
import com.lanvaria.ionicapp410897.entities.UserPermissionsEntity

/**
 * A freshly constructed instance reports isLoading true and isError false, so it starts out as a
 * load in progress.
 */
data class InboxState(
    val isError: Boolean = false,
    val isLoading: Boolean = true,
    val shouldShowDoNotDisturbDialog: Boolean = false,
    val inboxItemList: List<InboxItem> = emptyList(),
    val currentLocation: LocationModel? = null,
    val hasMultipleLocations: Boolean = false,
    val isDndEnabled: Boolean = false,
    val showContactStatus: Boolean = false,
    val permissions: UserPermissionsEntity = UserPermissionsEntity(),
    val productFlags: OrgProductFlags = OrgProductFlags(false),
)
