/*
 * Holds the immutable UI state for the settings screen: loading and error flags, the current user
 * and their permissions, and the values of its toggles. The defaults describe a screen that is
 * still loading and has no user data yet.
 */
package com.lanvaria.ionicapp410897.ui.settings

import com.lanvaria.ionicapp410897.entities.CurrentUserEntity
import com.lanvaria.ionicapp410897.entities.UserPermissionsEntity

/**
 * As a data class, a single field can be changed with copy(...). softphoneExtension and
 * bonusAmount default to non-null values even though their types allow null.
 */
data class SettingsFragmentViewState(
    val isLoading: Boolean = true,
    val isError: Boolean = false,
    val user: CurrentUserEntity? = null,
    val userPermissions: UserPermissionsEntity? = null,
    val isCardReaderEnabled: Boolean = false,
    val isDndEnabled: Boolean = false,
    val isLoggingOut: Boolean = false,
    val softphoneExtension: Int? = 0,
    val bonusAmount: String? = "",
    val isAvailableForMessages: Boolean = false,
    val shouldShowMessageAvailabilityToggle: Boolean = false
)
