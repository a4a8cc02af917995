/*
 * Handles a channel picked for payment by hiding the bottom sheet and then passing the channel and
 * its type to the view model.
 */
package com.lanvaria.ionicapp410897.ui.contacts.profile

import androidx.compose.material.ModalBottomSheetState
import com.lanvaria.ionicapp410897.ui.conversations.conversationsList.viewState.ChannelType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ChannelPaymentSelected(
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
    private val viewModel: ContactProfileViewModel,
) : (String, ChannelType) -> Unit {

    override operator fun invoke(channel: String, channelType: ChannelType) {
        scope.launch {
            sheetState.hide()
            // Runs in the same coroutine after hide() resumes, so the payment starts only once the
            // hide has finished.
            viewModel.onPaymentClicked(channel, channelType)
        }
    }
}
