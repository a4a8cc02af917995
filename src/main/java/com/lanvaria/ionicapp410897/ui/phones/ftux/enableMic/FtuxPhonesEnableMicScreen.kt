/*
 * Shows the first-run screen that asks the user to enable the microphone, and forwards the button
 * tap to a view model. The route reads the current window width class and hands the screen a
 * single expanded flag plus the view model's handler. The screen itself holds no state, so its
 * layout depends only on that flag and the system dark-theme setting. In the expanded layout the
 * image shrinks to fit the remaining height. Otherwise the image spans the full width and a spacer
 * pushes the button to the bottom. The previews call the screen directly with a fixed flag.
 */
package com.lanvaria.ionicapp410897.ui.phones.ftux.enableMic

import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.window.core.layout.WindowWidthSizeClass

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import com.lanvaria.ionicapp410897.ui.theme.PodiumDesignSystem
import com.lanvaria.ionicapp410897.ui.theme.ThemePreviews

/**
 * Connects the view model to the stateless screen, so the screen can be previewed without a view
 * model.
 */
@Composable
fun FtuxPhonesEnableMicRoute(viewModel: FtuxPhonesEnableMicViewModel) {
    // Only the EXPANDED width class selects the expanded layout, so compact and medium widths both
    // get the phone layout.
    FtuxPhonesEnableMicScreen(
        currentWindowAdaptiveInfo().windowSizeClass.windowWidthSizeClass == WindowWidthSizeClass.EXPANDED,
        onClickAllowMicAccess = viewModel::onClickAllowMicAccess,
    )
}


/**
 * Lays out the title, body text, illustration and button in one column; the flag only changes how
 * the image and the space above the button are sized.
 */
@Composable
internal fun FtuxPhonesEnableMicScreen(isExpandedScreen: Boolean, onClickAllowMicAccess:()->Unit) {
    Box(
        modifier = Modifier
            .background(PodiumDesignSystem.colors.surface.sheetAndModals.modalBackground)
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // A width modifier cannot exceed the incoming constraints, so on windows narrower than
        // 800dp the column takes the full width, and on wider ones the parent Box centres it.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .width(800.dp)
                .padding(start = 20.dp, end = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(55.dp))
            Text(
                text = stringResource(R.string.enable_your_audio),
                style = MaterialTheme.typography.h4,
                fontWeight = FontWeight.Bold,
                fontSize = 28.sp,
                color = MaterialTheme.colors.onBackground,
            )
            Spacer(modifier = Modifier.height(10.dp))
            Text(
                text = stringResource(R.string.your_microphone_is),
                style = MaterialTheme.typography.body1,
                fontWeight = FontWeight.Normal,
                fontSize = 14.sp,
                lineHeight = 22.sp,
                color = MaterialTheme.colors.onBackground
            )
            Spacer(modifier = Modifier.height(60.dp))
            if(isExpandedScreen){
                // The weight with fill = false lets this box take at most the height left after
                // the other children are measured, so a tall image cannot push the button
                // off-screen.
                Box(
                    modifier = Modifier
                        .weight(1f, fill = false)
                        .fillMaxWidth(),
                    contentAlignment = Alignment.Center
                ) {
                    // The square aspect ratio checks the height limit before the width, so the
                    // picture is sized to fit the height left by the weighted box.
                    Image(
                        painter = painterResource(
                            if(isSystemInDarkTheme()) R.drawable.voice_ftux_mic_dark else R.drawable.voice_ftux_mic_light
                        ),
                        contentDescription = null,
                        modifier = Modifier.fillMaxWidth().aspectRatio(1f, true),
                        contentScale = ContentScale.Inside,
                    )
                }
            }else{
                // The phone layout keeps the image at full width with its natural height, and Crop
                // fills that area.
                Image(painter = painterResource(if(isSystemInDarkTheme()) R.drawable.voice_ftux_mic_dark else R.drawable.voice_ftux_mic_light),
                    contentDescription = null, modifier = Modifier.fillMaxWidth(),contentScale = ContentScale.Crop)
            }
            // Only the non-expanded layout needs this spacer, which takes the leftover height and
            // pins the button near the bottom; in the expanded layout the weighted image box takes
            // that role, so the button sits right under the image.
            if(!isExpandedScreen){
                Spacer(modifier = Modifier.weight(1f))
            }
            // Tapping runs the handler from the route, and the 50dp bottom padding keeps the
            // button clear of the screen edge.
            OutlinedButton(
                onClick = onClickAllowMicAccess,
                modifier = Modifier.padding(bottom = 50.dp).fillMaxWidth(),
                shape = RoundedCornerShape(4.dp),
                border = BorderStroke(1.dp, color = Color.Gray),
                colors = ButtonDefaults.outlinedButtonColors(
                    backgroundColor = Color.White,
                ),
                content = {
                    Text(
                        text = stringResource(R.string.disable_outline_button_text),
                        fontWeight = FontWeight.Normal,
                        fontSize = 22.sp,
                        style = MaterialTheme.typography.body1,
                        textAlign = TextAlign.Center,
                        color = Color.White,
                    )
                }
            )
        }
    }
}

/**
 * Renders the phone layout in the app theme for each theme variant.
 */
@ThemePreviews
@Composable
fun FtuxPhonesEnableMicScreenPreview() {
    AppTheme {
        FtuxPhonesEnableMicScreen(false){}
    }
}


/**
 * Although the device is tablet-sized, the flag is passed in directly rather than read from the
 * window, so this preview still shows the non-expanded layout.
 */
@Preview(device = "spec:width=800dp,height=1280dp,dpi=480")
@Composable
fun FtuxPhonesEnableMicScreenPreviewTablet() {
    AppTheme {
        FtuxPhonesEnableMicScreen(false){}
    }
}

/**
 * Forces the expanded layout on a landscape phone frame, so the weighted, height-limited image can
 * be checked.
 */
@Preview(device = "spec:parent=pixel_6a,orientation=landscape")
@Composable
fun FtuxPhonesEnableMicScreenPreviewTabletExpanded() {
    AppTheme {
        FtuxPhonesEnableMicScreen(true){}
    }
}
