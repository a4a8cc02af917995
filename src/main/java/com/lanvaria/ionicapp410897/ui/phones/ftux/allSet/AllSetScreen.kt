/*
 * Shows the closing "all set" screen of a first-run flow. AllSetRoute reads the current window
 * width class and passes a single expanded flag to AllSetScreen. AllSetScreen lays out a greeting
 * containing the given name, a line of body text, an illustration chosen by the system dark-mode
 * setting, and an outlined button whose click runs closeFtux. The expanded flag changes only how
 * the illustration and the button share the column's spare height. Three preview functions render
 * AllSetScreen with fixed sample arguments.
 */
package com.lanvaria.ionicapp410897.ui.phones.ftux.allSet

import androidx.compose.foundation.Image
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.window.core.layout.WindowWidthSizeClass

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme
import com.lanvaria.ionicapp410897.ui.theme.ThemePreviews

@Composable
fun AllSetRoute(
    name: String,
    closeFtux: () -> Unit,
) {
    // Only the EXPANDED width class counts as expanded, so COMPACT and MEDIUM windows both get the
    // non-expanded layout.
    val adaptiveInfo = currentWindowAdaptiveInfo()
    val isExpandedScreen =
        adaptiveInfo.windowSizeClass.windowWidthSizeClass == WindowWidthSizeClass.EXPANDED
    AllSetScreen(isExpandedScreen, name, closeFtux)
}

@Composable
fun AllSetScreen(
    isExpandedScreen: Boolean,
    name: String,
    closeFtux: () -> Unit
) {
    // The outer Box centres the content. The inner width of 800dp is still clamped by the incoming
    // constraints, so on windows narrower than 800dp the column takes the full available width.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Box(
            modifier = Modifier
                .width(800.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // The column fills the full height so the surface colour covers the whole strip. The
            // 20dp start and end padding applies to every child, including the button.
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .background(ExtendedPodiumTheme.colors.surface)
                    .fillMaxWidth()
                    .padding(start = 20.dp, end = 20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Elements above image
                Spacer(modifier = Modifier.height(55.dp))
                // The name is substituted into the formatted string resource, so an empty name
                // still renders the rest of the greeting.
                Text(
                    text = stringResource(id = R.string.youre_all_set_name, name),
                    color = MaterialTheme.colors.onBackground,
                    fontSize = 28.sp,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.h4,
                )
                Spacer(modifier = Modifier.height(10.dp))
                Text(
                    text = stringResource(id = R.string.you_can_now_make_and_receive_calls_in),
                    color = MaterialTheme.colors.onBackground,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    lineHeight = 22.sp,
                    style = MaterialTheme.typography.body1,
                )
                Spacer(modifier = Modifier.height(32.dp))
                // When expanded, weight(1f, fill = false) lets the image box take at most the
                // height left after the unweighted children. A tall image is then cropped to that
                // space instead of pushing the button off screen. No spacer follows, so the button
                // sits directly below the image.
                if (isExpandedScreen) {
                    Box(
                        modifier = Modifier.weight(1f, fill = false).fillMaxWidth(),
                        contentAlignment = Alignment.Center
                    ) {
                        Image(
                            painter = painterResource(
                                id = if (isSystemInDarkTheme()) R.drawable.voice_ftux_all_set_dark
                                else R.drawable.voice_ftux_all_set_light
                            ),
                            contentDescription = null,
                            modifier = Modifier
                                .fillMaxWidth(),
                            contentScale = ContentScale.Crop
                        )
                    }
                } else {
                    // Here the image is unweighted and is measured at its natural height before
                    // the weighted spacer. If the image is taller than the remaining space, the
                    // spacer gets zero height.
                    Image(
                        painter = painterResource(
                            id = if (isSystemInDarkTheme()) R.drawable.voice_ftux_all_set_dark
                            else R.drawable.voice_ftux_all_set_light
                        ),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth(),
                        contentScale = ContentScale.Crop
                    )
                }
                // The spacer absorbs all leftover height, pinning the button to the bottom, 50dp
                // above the column's lower edge.
                if (!isExpandedScreen) {
                    Spacer(modifier = Modifier.weight(1f))
                }
                // The button's white background and black label are fixed colours, so they stay
                // the same in both light and dark themes.
                OutlinedButton(
                    onClick = closeFtux,
                    modifier = Modifier.padding(bottom = 50.dp).fillMaxWidth(),
                    shape = RoundedCornerShape(4.dp),
                    border = BorderStroke(1.dp, Color.Gray),
                    colors = ButtonDefaults.outlinedButtonColors(
                        backgroundColor = Color.White
                    ),
                ) {
                    Text(
                        text = stringResource(id = R.string.add_a_business_phone_number),
                        fontWeight = FontWeight.ExtraBold,
                        style = TextStyle(color = Color.Black, fontSize = 14.sp),
                    )
                }
            }
        }
    }
}

@ThemePreviews
@Composable
fun FtuxPhonesEnableMicScreenPreview() {
    AppTheme {
        AllSetScreen(
            false,
            "Example Business",
            {}
        )
    }
}

@Composable
fun FtuxPhonesEnableMicScreenPreviewTablet() {
    // Renders the same non-expanded layout as the previous preview, with the same arguments.
    AppTheme {
        AllSetScreen(
            false,
            "Example Business",
            {}
        )
    }
}

@Composable
fun FtuxPhonesEnableMicScreenPreviewTabletExpanded() {
    // Passing true exercises the weighted image box branch, where no bottom spacer is added.
    AppTheme {
        AllSetScreen(
            true,
            "Example Business",
            {}
        )
    }
}
