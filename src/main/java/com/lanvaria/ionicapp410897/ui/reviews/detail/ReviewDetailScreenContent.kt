/*
 * Draws the review detail body in a centered column, showing a loading indicator, an error
 * message, a read-only review, or a review with a reply composer. The constructor captures the
 * state, current composer text, callbacks, coroutine scope and bottom sheet state, and invoke
 * reads them on each composition to pick a branch. Text edits and sends go straight to the
 * caller's handlers.
 */
package com.lanvaria.ionicapp410897.ui.reviews.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.common.ErrorScreen
import com.lanvaria.ionicapp410897.ui.common.LoadingScreen
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
class ReviewDetailScreenContent(
    private val state: ReviewDetailState,
    private val composerMessage: TextFieldValue,
    private val onSendClicked: (String) -> Unit,
    private val onTextFieldValueChanged: (TextFieldValue) -> Unit,
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
) {

    /**
     * Declared as the invoke operator, so an instance is called like a composable function, for
     * example content(padding).
     */
    @Composable
    operator fun invoke(padding: PaddingValues) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(padding),
            contentAlignment = Alignment.Center
        ) {
            // The column asks for 800.dp, but the parent's constraints narrow it on smaller
            // screens, and the Box centers it.
            Column(
                modifier = Modifier.width(800.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Divider(color = ExtendedPodiumTheme.colors.divider)
                // The error branch is reached only when loading has finished and a review exists.
                // Any other combination shows the loading screen.
                if (!state.isLoading && state.review != null) {
                    if (state.isError) {
                        ErrorScreen(stringResource(id = R.string.error_loading_review))
                    } else if (!state.canRespondToReviews) {
                        // With weight(1f), the review takes the column's leftover height, so the
                        // reply composer below keeps its natural height.
                        ReviewDetail(modifier = Modifier.weight(1f), state = state.review)
                    } else {
                        ReviewDetail(modifier = Modifier.weight(1f), state = state.review)
                        // The composer appears only when both canRespondToReviews and allowReplies
                        // are true.
                        if (state.allowReplies) {
                            Divider(color = ExtendedPodiumTheme.colors.divider)
                            // The template click launches in scope because show() is a suspend
                            // call that animates the sheet open.
                            ReplyKeyboard(
                                textFieldValue = composerMessage,
                                onTemplateClicked = { scope.launch { sheetState.show() } },
                                onSendClicked = onSendClicked,
                                onTextFieldValueChanged = onTextFieldValueChanged
                            )
                        }
                    }
                } else {
                    LoadingScreen()
                }
            }
        }
    }
}
