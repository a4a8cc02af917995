/*
 * Renders the long-press sheet for one message: a centered handle image above a single copy
 * action. The action passes the message id back to the caller, who decides what copying does.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.bottomSheets

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import com.lanvaria.ionicapp410897.ui.theme.PodiumDesignSystem
import com.lanvaria.ionicapp410897.ui.theme.ThemePreviews

@Composable
fun LongPressBottomSheetScreen(
    messageId: String,
    onCopyClicked: (messageId: String) -> Unit,
) {
    // Full-width column painted with the modal background colour; children stack from the top and
    // align to the start unless they override it, as the handle image does.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .background(
                    PodiumDesignSystem.colors.surface.sheetAndModals.modalBackground,
                ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Decorative handle, so contentDescription is null and accessibility services skip it; it
        // is 40dp wide with 10dp of vertical padding above and below.
        Image(
            painter = painterResource(id = R.drawable.ic_bottom_sheet_swipe),
            contentDescription = null,
            modifier =
                Modifier
                    .width(40.dp)
                    .align(Alignment.CenterHorizontally)
                    .padding(vertical = 10.dp),
        )

        // The lambda captures messageId, so the callback always receives the id this sheet was
        // built with.
        BottomSheetAction(
            text = stringResource(id = R.string.copy_text),
            icon = painterResource(id = R.drawable.ic_copy),
            onClick = {
                onCopyClicked(messageId)
            },
        )

        // Leaves 8dp below the last action.
        Spacer(modifier = Modifier.height(8.dp))
    }
}

@ThemePreviews
@Composable
fun PreviewLongPressBottomSheetScreen() {
    AppTheme {
        LongPressBottomSheetScreen(
            messageId = "1",
            onCopyClicked = {},
        )
    }
}
