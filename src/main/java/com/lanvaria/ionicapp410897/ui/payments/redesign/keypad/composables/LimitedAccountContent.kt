/*
 * Renders a centered message screen with a theme-dependent image, a title, a centered subtitle and
 * an optional button that opens a modal bottom sheet. The items sit in a full-size column, with
 * weighted spacers above and below that place the group a little above the vertical middle. The
 * button needs both showButton true and a non-null scope. Clicking it launches a coroutine in that
 * scope to show sheetState, and does nothing visible when sheetState is null.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.keypad.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun LimitedAccountContent(
    title: String,
    subTitle: String,
    showButton: Boolean,
    sheetState: ModalBottomSheetState? = null,
    scope: CoroutineScope? = null
) {
    Column(
        modifier = Modifier
            .padding(start = 18.dp, end = 18.dp)
            .fillMaxSize(), verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The weights 1 and 1.5 split the leftover height 2:3 between top and bottom, so with
        // 500dp free the content starts 200dp down and leaves 300dp below.
        Spacer(modifier = Modifier.weight(1f))
        // The drawable follows the system dark theme setting rather than the MaterialTheme colors,
        // and the null contentDescription marks the image as decorative for accessibility
        // services.
        Image(
            painter = painterResource(if (isSystemInDarkTheme()) R.drawable.ic_dollar_dash_dark else R.drawable.ic_dollar_dash_light),
            contentDescription = null,
            modifier = Modifier.size(80.dp),
        )
        Text(
            text = title,
            modifier = Modifier
                .padding(top = 27.dp)
                .semantics { contentDescription = title },
            color = MaterialTheme.colors.onSurface,
            style = MaterialTheme.typography.body1,
        )
        // Only the subtitle is centered within its own width, so a title that wraps keeps the
        // default start alignment.
        Text(
            text = subTitle,
            modifier = Modifier
                .padding(top = 8.dp)
                .semantics { contentDescription = subTitle },
            textAlign = TextAlign.Center,
            color = ExtendedPodiumTheme.colors.podiumBodyGray,
            style = MaterialTheme.typography.body2,
            lineHeight = 20.sp
        )
        val getStarted = stringResource(id = R.string.get_started)
        // Without a scope the suspending show() call could not be launched, so the button is
        // hidden whenever scope is null, even if showButton is true.
        if (showButton && scope != null) {
            OutlinedButton(
                onClick = {
                    scope.launch {
                        sheetState?.show()
                    }
                },
                modifier = Modifier
                    .semantics { contentDescription = getStarted }
                    .padding(top = 24.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = MaterialTheme.colors.background
                )
            ) {
                Text(
                    text = getStarted,
                    maxLines = 1,
                    color = MaterialTheme.colors.secondary,
                    style = MaterialTheme.typography.button
                )
            }
        }
        Spacer(modifier = Modifier.weight(1.5f))
    }
}
