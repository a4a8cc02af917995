/*
 * Composable lambdas for the mic permission screen: an uppercased button label and three previews
 * of the screen in its not-granted and granted states.
 */
package com.lanvaria.ionicapp410897.ui.phones.ftux.enableMic

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.lanvaria.ionicapp410897.R
import java.util.Locale

// Shared composable content of the mic permission screen: the button label and its previews.
@Suppress("unused")
internal object `ComposableSingletons$FtuxPhonesEnableMicScreenKt` {
    /**
     * Locale.ROOT keeps the uppercasing the same whatever the device language; the RowScope
     * receiver lets this serve as a row-based button's content.
     */
    internal val lambda_1: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.allow_audio_access).uppercase(Locale.ROOT),
            color = Color.Black,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium
        )
    }

    /**
     * Preview before permission is granted; the empty navigateNext means continuing does nothing.
     */
    internal val lambda_2: @Composable () -> Unit = {
        FtuxPhonesEnableMicScreen(wasPermissionAlreadyGranted = false, navigateNext = {})
    }

    /**
     * A second rendering of the not-granted state, again with a no-op navigateNext.
     */
    internal val lambda_3: @Composable () -> Unit = {
        FtuxPhonesEnableMicScreen(
            wasPermissionAlreadyGranted = false,
            navigateNext = {}
        )
    }

    /**
     * The only preview passing true, showing the screen when access was already granted.
     */
    internal val lambda_4: @Composable () -> Unit = {
        FtuxPhonesEnableMicScreen(
            wasPermissionAlreadyGranted = true,
            navigateNext = {}
        )
    }
}
