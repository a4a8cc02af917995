/*
 * Draws a left-aligned row of three circular outlined buttons with captions, each forwarding its
 * tap to a callback supplied by the caller. CallContactButtons fixes the order (contact, text,
 * note) and the spacing, and hands each item's look to CircularTransparentButton. That helper
 * stacks a 52dp transparent circle with a white icon above a white caption. The preview wraps the
 * row in AppTheme so the caption typography resolves.
 */
package com.lanvaria.ionicapp410897.ui.phones.common

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.theme.AppTheme

/**
 * The caller's modifier applies only to the outer row, so padding or placement set there moves the
 * whole group. The row holds no state, and each tap only invokes the matching lambda.
 */
@Composable
fun CallContactButtons(
    modifier: Modifier = Modifier,
    onContactClicked: () -> Unit,
    onTextClicked: () -> Unit,
    onNoteClicked: () -> Unit
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        CircularTransparentButton(
            icon = painterResource(R.drawable.ic_contacts_light),
            text = stringResource(R.string.contact),
            onClick = onContactClicked
        )
        // Both spacers use the same 26dp gap, so change them together to keep the spacing even.
        Spacer(Modifier.width(26.dp))
        CircularTransparentButton(
            icon = painterResource(R.drawable.ic_inbox_light),
            text = stringResource(R.string.text),
            onClick = onTextClicked
        )
        Spacer(Modifier.width(26.dp))
        CircularTransparentButton(
            icon = painterResource(R.drawable.ic_notepad_pencil),
            text = stringResource(R.string.note),
            onClick = onNoteClicked
        )
    }
}

/**
 * The column centres the caption under the 52dp circle, so a caption wider than the button spreads
 * equally on both sides.
 */
@Composable
private fun CircularTransparentButton(icon: Painter, text: String, onClick: () -> Unit) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        OutlinedButton(
            onClick = onClick,
            modifier = Modifier.size(52.dp),
            shape = CircleShape,
            border = BorderStroke(ButtonDefaults.OutlinedBorderSize, Color.White.copy(alpha = 0.12f)),
            colors = ButtonDefaults.outlinedButtonColors(backgroundColor = Color.Transparent)
        ) {
            // The icon has a null contentDescription; the visible label is the Text placed below
            // the button.
            Icon(painter = icon, contentDescription = null, tint = Color.White)
        }

        Text(
            modifier = Modifier.padding(top = 4.dp),
            text = text,
            color = Color.White,
            style = MaterialTheme.typography.caption
        )
    }
}

@Composable
@Preview
private fun PreviewCallContactButtons() {
    // AppTheme supplies the MaterialTheme typography that the caption style reads.
    AppTheme {
        CallContactButtons(
            onContactClicked = {},
            onTextClicked = {},
            onNoteClicked = {}
        )
    }
}
