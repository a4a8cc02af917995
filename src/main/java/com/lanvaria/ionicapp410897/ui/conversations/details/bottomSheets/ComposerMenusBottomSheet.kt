/*
 * Builds the content of a bottom sheet opened from a conversation's message composer: a
 * drag-handle image above a vertical stack of action entries, each wired to one callback supplied
 * by the caller. The sheet keeps no state of its own. Two boolean flags decide whether the
 * payment-request and video-call entries are composed, so the caller controls what is visible and
 * handles every click.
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
 * Entries appear in a fixed order: templates, review invitation, payment request when enabled,
 * attachment, then video call when enabled. With both flags false, only three entries are shown.
 */
@Composable
fun ComposerMenusBottomSheet(
    isVideoChatEnabled: Boolean,
    isViewPaymentsEnabled: Boolean,
    onBrowseTemplatesClicked: () -> Unit,
    onSendReviewInvitationClicked: () -> Unit,
    onSendPaymentRequestClicked: () -> Unit,
    onAttachImageOrFileClicked: () -> Unit,
    onSendVideoCallInvitationClicked: () -> Unit,
) {
    Column(
        Modifier
            .fillMaxWidth()
            .background(PodiumDesignSystem.colors.surface.sheetAndModals.modalBackground),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(2.dp))

        // The handle is decorative, so its content description is null and screen readers skip it.
        // Because padding comes after width, the image stays 40dp wide and gains 10dp of vertical
        // space above and below.
        Image(
            painter = painterResource(id = R.drawable.ic_bottom_sheet_swipe),
            contentDescription = null,
            modifier = Modifier
                .width(40.dp)
                .align(Alignment.CenterHorizontally)
                .padding(vertical = 10.dp),
        )

        BottomSheetAction(
            text = stringResource(R.string.browse_templates),
            icon = painterResource(R.drawable.ic_template),
            onClick = onBrowseTemplatesClicked,
        )

        BottomSheetAction(
            text = stringResource(R.string.send_review_invitation),
            icon = painterResource(R.drawable.ic_star),
            onClick = onSendReviewInvitationClicked,
        )

        // This entry is composed only when payments are enabled; otherwise this sheet never
        // invokes onSendPaymentRequestClicked.
        if (isViewPaymentsEnabled) {
            BottomSheetAction(
                text = stringResource(R.string.send_payment_request),
                icon = painterResource(R.drawable.ic_payments_light),
                onClick = onSendPaymentRequestClicked,
            )
        }

        BottomSheetAction(
            text = stringResource(R.string.attach_image_or_file),
            icon = painterResource(R.drawable.ic_image),
            onClick = onAttachImageOrFileClicked,
        )

        if (isVideoChatEnabled) {
            BottomSheetAction(
                text = stringResource(R.string.send_videocall_invitation),
                icon = painterResource(R.drawable.ic_camera),
                onClick = onSendVideoCallInvitationClicked,
            )
        }

        // Trailing space below whichever entry ends up last.
        Spacer(modifier = Modifier.height(8.dp))
    }
}

@Composable
@ThemePreviews
fun ComposerMenusBottomSheetPreview() {
    AppTheme {
    }
}
