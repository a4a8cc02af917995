/*
 * Three-argument callback that gives the chosen template text and its optional audio and video
 * URLs to the view model, then hides the bottom sheet.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class TemplateClickHandler(
    private val viewModel: ConversationDetailViewModel,
    private val scope: CoroutineScope,
    private val modalBottomSheetState: ModalBottomSheetState
) : Function3<String, String?, String?, Unit > {

    override fun invoke(template: String, audioUrl: String?, videoUrl: String?) {
        viewModel.onTemplateClicked(template, audioUrl, videoUrl)
        // The view model gets the template first; the sheet is closed afterwards in a coroutine,
        // because hide() suspends.
        scope.launch {
            modalBottomSheetState.hide()
        }
    }

}
