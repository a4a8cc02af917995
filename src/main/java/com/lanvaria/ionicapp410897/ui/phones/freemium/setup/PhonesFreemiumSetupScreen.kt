/*
 * Renders the freemium phone setup screen from a view state: a themed surface shows either an
 * error panel with retry and close actions or a centered spinner above a status message. The
 * screen keeps no state of its own; the caller passes in the view state and handles the two
 * callbacks. Two previews render the error case in light and night modes.
 */
package com.lanvaria.ionicapp410897.ui.phones.freemium.setup

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.phones.ftux.extension.ErrorState
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme

@Composable
fun PhonesFreemiumSetupScreen(
    state: PhonesFreemiumSetupViewState,
    onTryAgainClicked: () -> Unit,
    onCloseClicked: () -> Unit
) {

    Surface(color = ExtendedPodiumTheme.colors.surface) {
        // When showError is true, the message in the state is not shown at all, and the error text
        // comes from a string resource instead.
        if (state.showError) {
            // The two callbacks are passed by position after the named message, so their order
            // must match ErrorState's parameter order.
            ErrorState(
                message = stringResource(id = R.string.looks_like_something_went_wrong_freemium),
                onTryAgainClicked,
                onCloseClicked,
            )
        } else {
            LoadingContent(state.message)
        }
    }
}

@Composable
private fun LoadingContent(message: String) {
    // The box fills the screen and centers the column, so the spinner and text stay together in
    // the middle at any size.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // This reads the system setting, not the AppTheme in use, so a dark device gets a
            // white spinner even under a light theme.
            val color = if (isSystemInDarkTheme()) {
                Color.White
            } else {
                MaterialTheme.colors.primary
            }
            CircularProgressIndicator(
                modifier = Modifier.size(48.dp),
                color = color
            )
            // Each change of the message string animates the old text out and the new text in;
            // passing the same string starts no transition.
            AnimatedContent(targetState = message) { message ->
                Text(
                    text = message,
                    modifier = Modifier.padding(top = 16.dp),
                    style = MaterialTheme.typography.subtitle1,
                    color = ExtendedPodiumTheme.colors.primaryLabel
                )
            }
        }
    }
}


/**
 * Because showError is true, only the error panel renders here, and the message is not displayed.
 */
@Preview(showBackground = true)
@Composable
private fun PhonesFreemiumSetupScreenPreview() {
    AppTheme {
        PhonesFreemiumSetupScreen(
            state = PhonesFreemiumSetupViewState(
                message = "Getting your web phone ready\u2026",
                showError = true,
            ),
            onTryAgainClicked = {},
            onCloseClicked = {}
        )
    }
}

/**
 * This preview renders the same error state under night mode, so isSystemInDarkTheme returns true
 * inside it.
 */
@Preview(showBackground = true, uiMode = UI_MODE_NIGHT_YES)
@Composable
private fun PhonesFreemiumSetupScreenPreview_Dark() {
    AppTheme {
        PhonesFreemiumSetupScreen(
            state = PhonesFreemiumSetupViewState(
                message = "Getting your web phone ready\u2026",
                showError = true,
            ),
            onTryAgainClicked = {},
            onCloseClicked = {}
        )
    }
}
