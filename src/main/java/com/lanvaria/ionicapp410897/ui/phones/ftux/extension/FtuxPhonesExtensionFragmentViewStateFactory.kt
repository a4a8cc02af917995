/*
 * Derives each new extension view state from the previous one by copying it and changing only the
 * named fields. Fields that a method does not name keep their earlier values.
 */
package com.lanvaria.ionicapp410897.ui.phones.ftux.extension

import javax.inject.Inject

class FtuxPhonesExtensionFragmentViewStateFactory @Inject constructor() {

    fun updateStateWithLoading(previousState: ExtensionVoiceViewState): ExtensionVoiceViewState = previousState.copy(isLoading = true)

    /**
     * These one-way setters only set their flag to true; nothing in this factory resets
     * extensionCopied or primaryCallGroupFull.
     */
    fun updateStateWithExtensionCopied(previousState: ExtensionVoiceViewState): ExtensionVoiceViewState = previousState.copy(extensionCopied = true)

    /**
     * An error ends loading, and userExtension and the other fields keep their earlier values.
     */
    fun updateStateWithError(previousState: ExtensionVoiceViewState): ExtensionVoiceViewState = previousState.copy(isLoading = false, isErrorState = true)

    fun updateStateWithPrimaryCallGroupFull(previousState: ExtensionVoiceViewState): ExtensionVoiceViewState = previousState.copy(primaryCallGroupFull = true)

    /**
     * A successful load clears both the loading and error flags, so a retry after
     * updateStateWithError returns to a normal state.
     */
    fun updateWithExtension(previousState: ExtensionVoiceViewState, extension: String): ExtensionVoiceViewState = previousState.copy(
        isLoading = false,
        isErrorState = false,
        userExtension = extension
    )

    fun updateTakesInboundCalls(previousState: ExtensionVoiceViewState, takesInboundCalls: Boolean) = previousState.copy(
        takesInboundCalls = takesInboundCalls
    )
}
