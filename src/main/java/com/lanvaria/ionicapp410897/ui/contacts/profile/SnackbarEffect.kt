/*
 * Shows a short snackbar with an action label and reports the result to the view model: a
 * dismissal goes to onSnackFinished, and pressing the action goes to onUndoContactStatusClicked.
 */
package com.lanvaria.ionicapp410897.ui.contacts.profile

import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarResult

internal class SnackbarEffect(
    private val scaffoldState: ScaffoldState,
    private val message: String,
    private val actionLabel: String,
    private val viewModel: ContactProfileViewModel,
) {

    suspend operator fun invoke(){
        // Suspends until the snackbar is dismissed or its action is pressed, so invoke must run
        // inside a coroutine.
        val snackbarResult = scaffoldState.snackbarHostState.showSnackbar(
            message,
            actionLabel,
            duration = SnackbarDuration.Short
        )
        when (snackbarResult) {
            SnackbarResult.Dismissed -> viewModel.onSnackFinished()
            SnackbarResult.ActionPerformed -> viewModel.onUndoContactStatusClicked()
            else -> {
            }
        }
    }
}
