/*
 * Draws a bottom-sheet style in-app message card with Jetpack Compose: a black box with rounded
 * top corners stacks an optional cropped background image, a dark gradient strip, a swipe-handle
 * icon and a column of title, subtitle and action button. Box children draw in declaration order,
 * so each later layer paints over the earlier ones. Two previews render the card inside AppTheme
 * with no image.
 */
package com.lanvaria.ionicapp410897.ui.inAppMessage

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme
import com.lanvaria.ionicapp410897.ui.theme.PodiumColors

/**
 * Takes the texts and click handler from the caller; a null backgroundImage leaves only the black
 * box colour behind the content.
 */
@Composable
fun BottomSheetInAppMessage(
    title: String,
    subtitle: String,
    buttonText: String,
    backgroundImage: Painter?,
    onClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp))
            .background(ExtendedPodiumTheme.colors.black)
    ) {
        // The image is pinned to the bottom and cropped to the full width, so any part of it
        // taller than the box is cut off at the top.
        backgroundImage?.let {
            Image(
                painter = backgroundImage,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter),
                contentScale = ContentScale.Crop
            )
        }

        // A 100dp strip fades from transparent to black. Offset shifts only where it draws, not
        // the layout, so it sits 25dp above the bottom edge and leaves that lowest band outside
        // the strip.
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .height(100.dp)
                .offset(y = (-25).dp)
                .background(
                    brush = Brush.verticalGradient(
                        colors = listOf(
                            Color.Transparent,
                            ExtendedPodiumTheme.colors.black
                        )
                    )
                )
        )

        // Declared after the image and gradient so the white handle always draws on top of them.
        Icon(
            modifier = Modifier
                .padding(top = 8.dp)
                .width(40.dp)
                .align(Alignment.TopCenter),
            painter = painterResource(id = R.drawable.ic_bottom_sheet_swipe),
            contentDescription = null,
            tint = Color.White
        )

        // The 46dp top padding keeps the text clear of the handle, which sits 8dp from the top.
        Column(modifier = Modifier.padding(start = 24.dp, top = 46.dp, end = 24.dp, bottom = 24.dp)) {
            // The extra 64dp end padding makes the title wrap sooner than the subtitle.
            Text(
                text = title,
                modifier = Modifier.padding(end = 64.dp),
                color = PodiumColors.silverLighter,
                style = MaterialTheme.typography.h5,
                fontWeight = FontWeight.W500,
            )

            Spacer(modifier = Modifier.height(16.dp))

            Text(
                text = subtitle,
                color = ExtendedPodiumTheme.colors.greyLightest,
                style = MaterialTheme.typography.body1,
                lineHeight = 24.sp
            )

            // This fixed gap sets most of the card's height. The non-text parts of the column add
            // up to 46 + 16 + 216 + 40 + 24 = 342dp, plus the two text blocks.
            Spacer(modifier = Modifier.height(216.dp))

            // A white, full-width, 40dp button with black content, which calls onClick directly.
            Button(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(40.dp),
                onClick = onClick,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color.White,
                    contentColor = ExtendedPodiumTheme.colors.black,
                ),
            ) {
                // The label is shown in capitals, so "Swipe Up to view" reads "SWIPE UP TO VIEW".
                Text(text = buttonText.uppercase())
            }
        }
    }
}

/**
 * With no image, the preview shows only the black background, the gradient, the handle and the
 * texts.
 */
@Preview
@Composable
private fun InAppMessagePreview() {
    AppTheme {
        BottomSheetInAppMessage(
            title = "Press Conference",
            subtitle = "Part C - Ste. 125 Playoff Winter Classic",
            buttonText = "Swipe Up to view",
            backgroundImage = null,
            onClick = {}
        )
    }
}

@Preview
@Composable
private fun InAppMessagePreview_Dark() {
    AppTheme {
        BottomSheetInAppMessage(
            title = "Press Conference",
            subtitle = "Part C - Ste. 125 Playoff Winter Classic",
            buttonText = "Swipe Up to view",
            backgroundImage = null,
            onClick = {}
        )
    }
}
