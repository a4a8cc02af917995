package com.lanvaria.ionicapp410897.ui.settings

import com.lanvaria.ionicapp410897.entities.CurrentUserEntity
import com.lanvaria.ionicapp410897.entities.UserPermissionsEntity
import javax.inject.Inject

/**
 * Each method returns a copy of the previous state and never mutates it.
 */
class SettingStateFactory @Inject constructor() {
    fun createInitialState() = SettingsFragmentViewState()

    fun updateShouldShowMessageAvailabilityToggle(
        previousState: SettingsFragmentViewState,
        shouldShow: Boolean
    ): SettingsFragmentViewState =
        previousState.copy(shouldShowMessageAvailabilityToggle = shouldShow)

    fun updateStateWithUser(previousState: SettingsFragmentViewState, user: CurrentUserEntity, isCardReaderEnabled: Boolean): SettingsFragmentViewState =
        previousState.copy(
            isLoading = false,
            user = user,
            isCardReaderEnabled = isCardReaderEnabled,
            isAvailableOnMessenger = user.isAvailableOnMessenger
        )

    /**
     * A null permissions entity is stored as is, replacing any earlier value.
     */
    fun updateStateWithPermissions(previousState: SettingsFragmentViewState, userPermissions: UserPermissionsEntity?) =
        previousState.copy(userPermissions = userPermissions)

    fun updateStateWithDndSetting(previousState: SettingsFragmentViewState, isDndEnabled: Boolean) =
        previousState.copy(isDndEnabled = isDndEnabled)

    /**
     * Only sets the flag; no method in this class clears it again.
     */
    fun updateStateWithLoggingOut(previousState: SettingsFragmentViewState) = previousState.copy(isLoggingOut = true)

    fun updateStateWithSoftphoneDevice(previousState: SettingsFragmentViewState, extension: Int) =
        previousState.copy(softphoneExtension = extension)

    fun updateStateWithBonusReferral(previousState: SettingsFragmentViewState, bonusAmount: String?) =
        previousState.copy(bonusAmount = bonusAmount)

    fun updateStateWithMessageMessageAvailability(previousState: SettingsFragmentViewState, isAvailable: Boolean) =
        previousState.copy(isAvailableOnMessenger = isAvailable)
}
