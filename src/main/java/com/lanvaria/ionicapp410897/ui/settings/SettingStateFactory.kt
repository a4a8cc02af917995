/*
 * Builds and transitions the settings screen view state as pure functions: each update takes the
 * current SettingsFragmentViewState and returns a copy with only the named fields changed. Callers
 * must pass each result into the next update, or earlier changes are lost.
 */
package com.lanvaria.ionicapp410897.ui.settings

import com.lanvaria.ionicapp410897.entities.CurrentUserEntity
import com.lanvaria.ionicapp410897.entities.UserPermissionsEntity
import javax.inject.Inject

class SettingStateFactory @Inject constructor() {
    fun createInitialState() = SettingsFragmentViewState()

    fun updateShouldShowMessageAvailabilityToggle(
        state: SettingsFragmentViewState,
        showMessageToggle: Boolean
    ): SettingsFragmentViewState =
        state.copy(shouldShowMessageAvailabilityToggle = showMessageToggle)

    /**
     * Marks loading as finished and seeds message availability from the user's messenger flag, so
     * a later availability update wins only if it is applied afterwards.
     */
    fun updateStateWithUser(state: SettingsFragmentViewState, currentUser: CurrentUserEntity, hasMobileCardReaders: Boolean): SettingsFragmentViewState =
        state.copy(
            isLoading = false,
            user = currentUser,
            isCardReaderEnabled = hasMobileCardReaders,
            isAvailableForMessages = currentUser.isAvailableOnMessenger
        )

    /**
     * A null permissions entity is stored as is.
     */
    fun updateStateWithPermissions(state: SettingsFragmentViewState, permissions: UserPermissionsEntity?) =
        state.copy(userPermissions = permissions)

    fun updateStateWithDndSetting(state: SettingsFragmentViewState, dndSetting: Boolean) =
        state.copy(isDndEnabled = dndSetting)

    fun updateStateWithLoggingOut(state: SettingsFragmentViewState) = state.copy(isLoggingOut = true)

    fun updateStateWithSoftphoneDevice(state: SettingsFragmentViewState, extension: Int) =
        state.copy(softphoneExtension = extension)

    fun updateStateWithBonusReferral(state: SettingsFragmentViewState, bonusReferralAmount: String?) =
        state.copy(bonusAmount = bonusReferralAmount)

    fun updateStateWithMessageMessageAvailability(state: SettingsFragmentViewState, optedOutOfMessage: Boolean) =
        state.copy(isAvailableForMessages = optedOutOfMessage)
}
