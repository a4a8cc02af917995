/*
 * Draws each snackbar of a SnackbarHostState as a full-width row in the theme's primary color,
 * with the message on the left and an optional action button on the right. A flag fixed at
 * construction picks larger spacing and corner radius for expanded screens. Calling the instance
 * inside composition hosts the snackbars, and the button runs the snackbar's action and then
 * dismisses it.
 */
package com.lanvaria.ionicapp410897.ui.contacts.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.lanvaria.ionicapp410897.ui.theme.FreshChatTheme

/**
 * For example, true gives 8.dp outer padding and corner radius with 8.dp by 16.dp inner padding,
 * while false gives 4.dp, and 4.dp by 12.dp.
 */
private class SnackbarHostContent(
    private val isExpandedSizeScreen: Boolean
) {
    @Composable
    operator fun invoke(
        snackbarHostState: SnackbarHostState
    ) {
        // The padding before background leaves a margin outside the colored shape, and the padding
        // after it insets the content inside the shape.
        SnackbarHost(
            hostState = snackbarHostState,
            snackbar = { data ->
                Row(
                    modifier = Modifier
                        .padding(if (isExpandedSizeScreen) 8.dp else 4.dp)
                        .background(
                            color = FreshChatTheme.map.main.Primary500,
                            shape = RoundedCornerShape(
                                if (isExpandedSizeScreen) 8.dp else 4.dp
                            )
                        )
                        .padding(
                            horizontal = if (isExpandedSizeScreen) 8.dp else 4.dp,
                            vertical = if (isExpandedSizeScreen) 16.dp else 12.dp
                        )
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = data.message,
                        color = FreshChatTheme.map.main.OnPrimary,
                        style = FreshChatTheme.typography.bodyMedium
                    )
                    // The weighted spacer takes the leftover width of the full-width row, which
                    // pushes the button to the trailing edge.
                    Spacer(modifier = Modifier.weight(1F))
                    // A snackbar without an action label shows only its message.
                    if(data.actionLabel != null) {
                        // The button uses inverted theme colors, an OnPrimary background with
                        // Primary500 text.
                        Button(
                            modifier = Modifier.defaultMinSize(
                                minHeight = Dp.Unspecified,
                                minWidth =  Dp.Unspecified,
                            ),
                            content = {
                                Text(
                                    text = data.actionLabel!!,
                                    color = FreshChatTheme.map.main.Primary500,
                                    style = FreshChatTheme.typography.bodyMedium
                                )
                            },
                            elevation = null,
                            contentPadding = ButtonDefaults.ContentPadding,
                            onClick = {
                                data.performAction()
                                data.dismiss()
                            },
                            colors = ButtonDefaults.buttonColors(
                                backgroundColor = FreshChatTheme.map.main.OnPrimary
                            ),
                            shape = FreshChatTheme.shapes.large
                        )
                    }
                }
            }
        )
    }
}
