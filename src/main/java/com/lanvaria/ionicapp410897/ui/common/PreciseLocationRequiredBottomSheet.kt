/*
 * Builds a bottom sheet asking for precise location, with a title, a description and one button,
 * all from string resources. The column stacks them from the top, centered horizontally. Clicking
 * the button only calls onClick, and the caller decides what follows.
 */
package com.lanvaria.ionicapp410897.ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.theme.PodiumColors

@Composable
fun PreciseLocationRequiredBottomSheet(
    onClick: () -> Unit
) {
    // Only the top corners are rounded, so the bottom edge stays square. Clip runs before
    // background so the fill follows that shape, and padding comes last so it insets the content.
    Column(
        modifier = Modifier
            .clip(
                RoundedCornerShape(
                    topStart = 10.dp,
                    topEnd = 10.dp
                )
            )
            .background(PodiumColors.silverLightest)
            .padding(24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Together with the 24 dp column padding, this puts 48 dp above the title.
        Spacer(Modifier.height(24.dp))
        Text(
            text = stringResource(R.string.precise_location_title),
            style = MaterialTheme.typography.h6,
            color = PodiumColors.blackLighter
        )
        Spacer(Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.precise_location_description),
            style = MaterialTheme.typography.caption
        )
        Spacer(Modifier.height(24.dp))
        // The button uses a dark background with light text, the reverse of the sheet's light
        // background.
        Button(
            onClick = onClick, colors = ButtonDefaults.buttonColors(
                backgroundColor = PodiumColors.blackLight,
                contentColor = PodiumColors.silverLightest
            )
        ) {
            Text(text = stringResource(R.string.precise_location_button))
        }
    }
}
