package com.lanvaria.ionicapp410897.ui.conversations.conversationsList

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme

/*
 * This file holds part of the ConversationsListScreen top-level functions.
 * It covers the top app bar flag accessors, the info modal dialog and the
 * info text rows it shows.
 */

private fun readTopAppBarFlag(
    state: MutableState<Boolean>,
): Boolean {
    return state.value
}

private fun writeTopAppBarFlag(
    state: MutableState<Boolean>,
    value: Boolean,
) {
    // Writing the value recomposes every composable that reads this state.
    state.value = value
}

@Composable
fun InfoModal(openDialog: MutableState<Boolean>) {
    // One shape is shared by the dialog body and the button so their corners stay the same 10 dp
    // radius.
    val shape = RoundedCornerShape(10.dp)

    // A back press or outside tap clears the caller's flag; the dialog stays up only while the
    // caller keeps showing it for a true value.
    Dialog(
        onDismissRequest = { openDialog.value = false }
    ) {
        Column(
            modifier = Modifier
                .clip(shape)
                .background(
                    color = MaterialTheme.colors.surface
                )
                .width(360.dp)
                .padding(24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = R.string.what_is_awaiting_reply),
                style = MaterialTheme.typography.h6,
                color = MaterialTheme.colors.onSurface
            )
            Box(
                modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
                contentAlignment = Alignment.TopStart
            ) {
                Column {
                    InfoText(stringResource(id = R.string.what_is_awaiting_reply_part_1))
                    InfoText(stringResource(id = R.string.what_is_awaiting_reply_part_2))
                    InfoText(stringResource(id = R.string.what_is_awaiting_reply_part_3))
                }
            }
            // The button clears the same flag as dismissal, so both ways of closing behave alike.
            TextButton(
                onClick = { openDialog.value = false },
                modifier = Modifier
                    .clip(shape)
                    .background(
                        color = MaterialTheme.colors.onSurface
                    )
                    .height(40.dp)
                    .width(327.dp)
            ) {
                RememberResponseText()
            }
        }
    }
}

@Composable
fun InfoText(text: String) {
    // Each row adds 16 dp below it; with the box's 8 dp, the last row sits 24 dp above the button.
    Text(
        text = text,
        modifier = Modifier
            .padding(bottom = 16.dp),
        color = ExtendedPodiumTheme.colors.podiumBodyGray,
        fontSize = 20.sp,
        style = MaterialTheme.typography.subtitle2,
    )
}
