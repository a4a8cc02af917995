/*
 * Draws a full-screen prompt centered on the screen: an icon, a title, a smaller description, an
 * outlined "Get started" button and a plain "Learn more" link. The composable holds no state of
 * its own. Each button passes its tap straight to a callback from the caller, so whatever follows
 * a tap happens outside this file. Two previews render the screen inside AppTheme, one in the
 * default mode and one in night mode.
 */
package com.lanvaria.ionicapp410897.ui.phones.freemium.ui

import android.content.res.Configuration
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.Image
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme

/**
 * The parameters are declared in the reverse of the on-screen button order, so passing them by
 * name, as the previews do, keeps each callback tied to the right button.
 */
@Composable
fun PhonesFreemiumGetStartedContent(
    onLearnMoreClicked: () -> Unit,
    onGetStartedClicked: () -> Unit,
) {
    // fillMaxSize combined with Arrangement.Center places all five children as one block in the
    // vertical middle, and the background color fills the whole screen behind them.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.background),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // A null contentDescription marks the icon as decorative, so accessibility services skip
        // it and rely on the title text.
        Image(
            painter = painterResource(id = R.drawable.ic_voice_waitlist),
            contentDescription = null,
            modifier = Modifier.size(96.dp)
        )

        // The two padding calls add up, giving 18dp above and 24dp on each side, and centered text
        // alignment keeps wrapped lines centered within that width.
        Text(
            text = stringResource(R.string.try_calling_for_free),
            modifier = Modifier
                .padding(top = 18.dp)
                .padding(horizontal = 24.dp),
            style = MaterialTheme.typography.subtitle1.copy(textAlign = TextAlign.Center)
        )

        // The caption style is copied with its size raised to 14sp and centered text.
        Text(
            text = stringResource(R.string.set_up_your_business_phone),
            modifier = Modifier
                .padding(top = 12.dp)
                .padding(horizontal = 24.dp),
            style = MaterialTheme.typography.caption.copy(
                fontSize = 14.sp,
                textAlign = TextAlign.Center
            )
        )

        // The transparent background leaves only the 1dp divider-colored border visible, and the
        // label sets its own primary text color.
        OutlinedButton(
            onClick = onGetStartedClicked,
            shape = RoundedCornerShape(8.dp),
            border = BorderStroke(1.dp, ExtendedPodiumTheme.colors.divider),
            colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent),
            modifier = Modifier.padding(top = 20.dp),
        ) {
            // This 8dp padding adds to the button's own content padding, which makes the button
            // larger.
            Text(
                text = "Get started",
                color = MaterialTheme.colors.primary,
                style = MaterialTheme.typography.button,
                modifier = Modifier.padding(8.dp)
            )
        }
        // With no top padding, the link sits directly below the outlined button.
        TextButton(
            onClick = onLearnMoreClicked,
        ) {
            Text(
                text = "Learn more",
                color = MaterialTheme.colors.primary,
                style = MaterialTheme.typography.button
            )
        }
    }
}

@Preview
@Composable
private fun PreviewPhonesFreemiumGetStartedContent() {
    AppTheme {
        PhonesFreemiumGetStartedContent(
            onGetStartedClicked = {},
            onLearnMoreClicked = {},
        )
    }
}

/**
 * The same screen rendered with the night UI mode flag, to show how the theme's colors look in
 * dark mode.
 */
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun PreviewPhonesFreemiumGetStartedContent_Dark() {
    AppTheme {
        PhonesFreemiumGetStartedContent(
            onGetStartedClicked = {},
            onLearnMoreClicked = {},
        )
    }
}
