/*
 * Draws a fixed-height, full-width promotional card for tap to pay, with an illustration, a
 * headline above a "how does it work" link line, and a close button. A tap anywhere on the card
 * runs onBannerClicked, while the close icon runs onCloseClicked. No state is held; the
 * illustration is chosen on each composition from the system dark-mode setting, and the preview
 * renders light and dark variants.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.keypad.composables

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import android.content.res.Configuration.UI_MODE_TYPE_NORMAL
import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme

/**
 * The Card overload that takes onClick is marked experimental in this Material library, so the
 * opt-in is required to call it.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TapToPayBanner(
    modifier: Modifier = Modifier,
    onBannerClicked: (() -> Unit),
    onCloseClicked: (() -> Unit)
) {
    // The 100dp height is the space the inner column fills, so changing it moves the headline and
    // link line apart or together.
    Card(
        onClick = onBannerClicked,
        modifier = modifier
            .height(100.dp)
            .fillMaxWidth(),
        shape = RoundedCornerShape(8.dp),
        elevation = 4.dp,
        backgroundColor = ExtendedPodiumTheme.colors.darkerBackground
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {

            // This reads the system night mode, not the theme colors, so a dark system always gets
            // the black variant of the artwork.
            val imageBackground =
                if (isSystemInDarkTheme()) R.drawable.img_tap_to_pay_phone_and_card_black_light
                else R.drawable.img_tap_to_pay_phone_and_card_light

            // A null content description marks the artwork as decorative for accessibility; only
            // its width is fixed, and its height follows the row.
            Image(
                painterResource(id = imageBackground),
                null,
                modifier = Modifier.width(108.dp)
            )

            // The column fills the 100dp card minus 16dp padding top and bottom, leaving 68dp.
            // SpaceBetween pins the headline to the top and the link row to the bottom of that
            // space.
            Column(
                Modifier
                    .padding(vertical = 16.dp)
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    stringResource(R.string.now_use_tap_to_pay),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold,
                    letterSpacing = 0.sp,
                    lineHeight = 20.sp
                )

                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Text(
                        stringResource(R.string.how_does_it_work),
                        color = MaterialTheme.colors.primary,
                        fontSize = 15.sp,
                        letterSpacing = 0.sp,
                        lineHeight = 20.sp
                    )
                    // The 2dp top padding nudges the 16dp chevron down to line up with the text
                    // beside it, whose line height is 20sp.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_chevron_right),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(top = 2.dp)
                            .size(16.dp),
                        tint = MaterialTheme.colors.primary
                    )
                }
            }

            // weight(1f) gives the spacer all width left after the other children are measured,
            // pushing the close button to the trailing edge.
            Spacer(modifier = Modifier.fillMaxWidth().weight(1f))

            // Top alignment overrides the row's vertical centering for this button only. The
            // button handles its own tap, so closing does not also fire onBannerClicked.
            IconButton(modifier = Modifier.align(Alignment.Top), onClick = onCloseClicked)
            {
                Icon(
                    painter = painterResource(id = R.drawable.ic_close),
                    contentDescription = "Close"
                )
            }
        }
    }
}

// region Preview
@Composable
@Preview(name = "Tap to pay banner-light", showBackground = true)
@Preview(name = "Tap to pay banner-dark", uiMode = UI_MODE_NIGHT_YES or UI_MODE_TYPE_NORMAL)
private fun PreviewTapToPayBanner() {
    // The dark preview sets the night UI mode, which isSystemInDarkTheme reads, so it shows the
    // dark artwork.
    AppTheme {
        TapToPayBanner(
            onBannerClicked = {},
            onCloseClicked = {}
        )
    }
}
// endregion
