/*
 * Draws a phone-style dial pad of four rows and reports each tapped key to one callback as a
 * one-character string. Keypad resolves the accessibility labels, then builds three NumberKeyRow
 * rows for digits 1 to 9 and a BottomRow for star, zero and pound. Each NumberKeyRow takes its
 * labels, drawable ids and click lambdas as Triples in left-to-right order. BottomRow lays out its
 * keys with BottomRowButtonBox, which also supports long presses, and holding zero emits "+".
 * isActiveCall is passed unchanged to every button.
 */
package com.lanvaria.ionicapp410897.common.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.theme.AppTheme

@Composable
fun Keypad(
    modifier: Modifier = Modifier,
    onKeyPadButton: (String) -> Unit,
    isActiveCall: Boolean = false,
) {
    // Labels are read here, in composable scope, so the rows receive plain strings. Each rowN
    // holds the label of digit N, not of a row.
    val row1 = stringResource(id = R.string.dial_1)
    val row2 = stringResource(id = R.string.dial_2)
    val row3 = stringResource(id = R.string.dial_3)
    val row4 = stringResource(id = R.string.dial_4)
    val row5 = stringResource(id = R.string.dial_5)
    val row6 = stringResource(id = R.string.dial_6)
    val row7 = stringResource(id = R.string.dial_7)
    val row8 = stringResource(id = R.string.dial_8)
    val row9 = stringResource(id = R.string.dial_9)
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Row 1: 1 2 3
        NumberKeyRow(
            modifier = Modifier.fillMaxWidth(),
            contentDescriptions = Triple(row1, row2, row3),
            imageResources = Triple(
                R.drawable.img_dialpad_1,
                R.drawable.img_dialpad_2,
                R.drawable.img_dialpad_3
            ),
            onClicks = Triple(
                { onKeyPadButton("1") },
                { onKeyPadButton("2") },
                { onKeyPadButton("3") }
            ),
            isActiveCall = isActiveCall
        )

        // The Spacers are children of the SpaceEvenly column, so they add a fixed 16dp gap and
        // also take part in spreading any extra height.
        Spacer(Modifier.height(16.dp))

        // Row 2: 4 5 6
        NumberKeyRow(
            modifier = Modifier.fillMaxWidth(),
            contentDescriptions = Triple(row4, row5, row6),
            imageResources = Triple(
                R.drawable.img_dialpad_4,
                R.drawable.img_dialpad_5,
                R.drawable.img_dialpad_6
            ),
            onClicks = Triple(
                { onKeyPadButton("4") },
                { onKeyPadButton("5") },
                { onKeyPadButton("6") }
            ),
            isActiveCall = isActiveCall
        )

        Spacer(Modifier.height(16.dp))

        // Row 3: 7 8 9
        NumberKeyRow(
            modifier = Modifier.fillMaxWidth(),
            contentDescriptions = Triple(row7, row8, row9),
            imageResources = Triple(
                R.drawable.img_dialpad_7,
                R.drawable.img_dialpad_8,
                R.drawable.img_dialpad_9
            ),
            onClicks = Triple(
                { onKeyPadButton("7") },
                { onKeyPadButton("8") },
                { onKeyPadButton("9") }
            ),
            isActiveCall = isActiveCall
        )

        Spacer(Modifier.height(16.dp))

        // Row 4: * 0 #
        BottomRow(
            modifier = Modifier.fillMaxWidth(),
            onStarClick = { onKeyPadButton("*") },
            onZeroClick = { onKeyPadButton("0") },
            onZeroLongPress = { onKeyPadButton("+") },
            onPoundClick = { onKeyPadButton("#") },
            isActiveCall = isActiveCall
        )
    }
}

/**
 * Positions in all three Triples line up: first is the left key, second the centre, third the
 * right. Passing them in different orders pairs a label or image with the wrong digit's action.
 */
@Composable
private fun NumberKeyRow(
    modifier: Modifier = Modifier,
    contentDescriptions: Triple<String, String, String>,
    imageResources: Triple<Int, Int, Int>,
    onClicks: Triple<() -> Unit, () -> Unit, () -> Unit>,
    isActiveCall: Boolean
) {
    // fillMaxWidth is applied here as well, so the row spans the full width whatever modifier the
    // caller passes, and SpaceEvenly spreads the three keys across it.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // 1
        DialPadButton(
            resId = imageResources.first, modifier = Modifier.semantics {
                // The label is attached through the modifier handed to DialPadButton, so each key
                // is announced by its label, such as the dial_1 string for the first key.
                contentDescription = contentDescriptions.first
            }, onClick = { onClicks.first.invoke() }, isActiveCall = isActiveCall
        )

        // 2
        DialPadButton(
            resId = imageResources.second, modifier = Modifier.semantics {
                contentDescription = contentDescriptions.second
            }, onClick = { onClicks.second.invoke() }, isActiveCall = isActiveCall
        )

        // 3
        DialPadButton(
            resId = imageResources.third, modifier = Modifier.semantics {
                contentDescription = contentDescriptions.third
            }, onClick = { onClicks.third.invoke() }, isActiveCall = isActiveCall
        )
    }
}

/**
 * Every handler defaults to a no-op, so a key whose handler is not passed can still be pressed but
 * does nothing.
 */
@Composable
private fun BottomRow(
    modifier: Modifier = Modifier,
    onStarClick: () -> Unit = {},
    onZeroClick: () -> Unit = {},
    onZeroLongPress: () -> Unit = {},
    onPoundClick: () -> Unit = {},
    isActiveCall: Boolean
) {
    // These three labels are read here instead of in Keypad, so BottomRow only needs callbacks
    // from its caller.
    val descStar = stringResource(R.string.dial_star)
    val descZero = stringResource(R.string.dial_0)
    val descPound = stringResource(R.string.dial_pound)
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        BottomRowButtonBox(
            painter = painterResource(id = R.drawable.ic_asterisk),
            onClick = { onStarClick() },
            isActiveCall = isActiveCall,
            contentDescriptionString = descStar
        )

        // Only the zero key gets onLongClick. Through Keypad's lambdas, a tap sends "0" and a hold
        // sends "+". The star and pound keys keep the empty default.
        BottomRowButtonBox(
            painter = painterResource(id = R.drawable.img_dialpad_0),
            onClick = { onZeroClick() },
            isActiveCall = isActiveCall,
            onLongClick = { onZeroLongPress() },
            contentDescriptionString = descZero
        )

        // onPoundClick is passed as it is rather than wrapped in a new lambda, with the same
        // result as the other two keys.
        BottomRowButtonBox(
            painter = painterResource(id = R.drawable.ic_pound),
            onClick = onPoundClick,
            isActiveCall = isActiveCall,
            contentDescriptionString = descPound
        )
    }
}

/**
 * Gives a bottom-row key an 80dp circular target. clip comes before combinedClickable, so the
 * press indication is drawn inside the circle. The label is set on the Box semantics, and the
 * Image gets a null description so the key is announced only once.
 */
@Composable
private fun BottomRowButtonBox(
    modifier: Modifier = Modifier,
    painter: Painter,
    onClick: () -> Unit = {},
    isActiveCall: Boolean,
    onLongClick: () -> Unit = {},
    contentDescriptionString: String,
) {
    Box(
        modifier = modifier
            .size(80.dp)
            .clip(CircleShape)
            .combinedClickable(onLongClick = { onLongClick() }, onClick = { onClick() })
            .semantics { contentDescription = contentDescriptionString },
        contentAlignment = Alignment.Center
    ) {
        // The icon is tinted white during an active call and with the theme's onSurface colour
        // otherwise.
        val color = if (isActiveCall) Color.White else MaterialTheme.colors.onSurface
        Image(painter = painter, contentDescription = null, colorFilter = ColorFilter.tint(color))
    }
}

@Preview
@Composable
private fun DialpadPreview() {
    // The preview passes a no-op callback and leaves isActiveCall at its default of false, so the
    // keypad is drawn with the theme's onSurface tint.
    AppTheme {
        Keypad(onKeyPadButton = {})
    }
}
