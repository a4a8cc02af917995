/*
 * Pure state transitions for the detail screen. Each one copies the previous state and replaces
 * only the named fields, so values set by other calls survive.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.cardReader.detail

import com.lanvaria.ionicapp410897.ui.payments.redesign.cardReader.list.StripeReader
import javax.inject.Inject

class CardReaderDetailViewStateFactory @Inject constructor() {

    fun updateStateWithReader(
        previousState: CardReaderDetailViewState,
        reader: StripeReader?
    ): CardReaderDetailViewState {
        // The button follows the reader. A null reader gives false, hasUpdate false gives false,
        // and only hasUpdate true gives true.
        return previousState.copy(
            reader = reader,
            enableUpdateButton = reader?.hasUpdate == true
        )
    }

    fun updateStateWithUpdatingProgress(
        previousState: CardReaderDetailViewState,
        isUpdating: Boolean,
        updateProgress: Int
    ): CardReaderDetailViewState {
        // Progress is stored as given, with no clamping to 0 to 100; the reader and button fields
        // are kept.
        return previousState.copy(
            isUpdating = isUpdating,
            updateProgress = updateProgress
        )
    }

    fun updateStateWithUpdateButtonEnabled(
        previousState: CardReaderDetailViewState,
        isEnabled: Boolean
    ): CardReaderDetailViewState {
        // Changes only the button, leaving the reader, isUpdating and progress as they were.
        return previousState.copy(
            enableUpdateButton = isEnabled
        )
    }
}
