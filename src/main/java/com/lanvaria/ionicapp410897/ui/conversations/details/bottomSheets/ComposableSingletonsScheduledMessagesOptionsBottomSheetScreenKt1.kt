/*
 * Draws the back-arrow drawable as a 24 dp icon; with a null content description accessibility
 * services treat it as decorative, and Icon tints it with the current content color.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.bottomSheets

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.lanvaria.ionicapp410897.R

object ComposableSingletonsScheduledMessagesOptionsBottomSheetScreenKt1 : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(
            painter = painterResource(id = R.drawable.ic_back_arrow),
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )
    }
}
