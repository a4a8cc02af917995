/*
 * Hides the bottom sheet and, once it has closed, opens payments only when the caller allows it.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

import androidx.compose.material.ModalBottomSheetState

internal suspend fun hideModalSheetThenPaymentIcon(
        state: ModalBottomSheetState,
        canViewPayments: Boolean,
        viewModel: ConversationDetailViewModel,
    ) {
        state.hide()

        // When canViewPayments is false, the call only hides the sheet.
        if (canViewPayments) {
            viewModel.onPaymentIconClicked()
        }
    }
