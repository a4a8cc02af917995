/*
 * Suspends until the given modal bottom sheet has finished hiding.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

import androidx.compose.material.ModalBottomSheetState

internal suspend fun hideModalSheet(state: ModalBottomSheetState) {
        state.hide()
    }
