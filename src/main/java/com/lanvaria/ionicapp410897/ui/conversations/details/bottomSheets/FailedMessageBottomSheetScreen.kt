/*
 * Builds a bottom sheet of actions for one message: send, an optional copy action, and delete,
 * stacked under a centred drag handle. The sheet keeps no state of its own. Each action passes the
 * same messageId back to a caller-supplied lambda, so all handling stays with the caller.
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

/**
 * Each onClick closure captures messageId as passed on this composition. A tap therefore reports
 * the id the sheet was last composed with.
 */
@Composable
fun FailedMessageBottomSheetScreen(
    messageId: String,
    showCopyOption: Boolean,
    onSendClicked: (String) -> Unit,
    onCopyClicked: (String) -> Unit,
    onDeleteClicked: (String) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(PodiumDesignSystem.colors.surface.sheetAndModals.modalBackground),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {


        Spacer(Modifier.height(2.dp)) // top spacing
        // The handle is decorative, so a null contentDescription keeps accessibility services from
        // announcing it. Its own align overrides the column's Start alignment to centre it.
        Image(
            painter = painterResource(id = R.drawable.ic_bottom_sheet_swipe),
            contentDescription = null,
            modifier = Modifier
                .width(40.dp)
                .align(Alignment.CenterHorizontally)
                .padding(vertical = 10.dp)
        )


        // Send Message Option
        BottomSheetAction(
            text = stringResource(R.string.send_message),
            icon = painterResource(R.drawable.ic_send_button),
            onClick = { onSendClicked(messageId) }
        )




        // Only the copy row depends on showCopyOption. When it is false the sheet shows just send
        // and delete.
        if (showCopyOption) {
            BottomSheetAction(
                text = stringResource(R.string.copy_text),
                icon = painterResource(R.drawable.ic_copy),
                onClick = { onCopyClicked(messageId) }
            )
        }

        // Delete is the only row that passes isDanger = true, so it can be styled apart from the
        // other two.
        BottomSheetAction(
            text = stringResource(R.string.delete_message),
            icon = painterResource(R.drawable.ic_trash),
            onClick = {onDeleteClicked(messageId) },

            isDanger = true
        )

        Spacer(Modifier.height(8.dp))

    }
}

@ThemePreviews
@Composable
fun BottomSheetPreview() {
    AppTheme {
        // Sets showCopyOption to true so the preview renders all three rows.
        FailedMessageBottomSheetScreen(
            messageId = "123",
            showCopyOption = true,
            onSendClicked = {},
            onCopyClicked = {},
            onDeleteClicked = {}
        )
    }
}
