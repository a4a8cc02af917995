/*
 * Three private design-time previews show parts of the active-call sheet: the poor-connection
 * indicator inside an AnimatedContent, the white end-call outline icon, and the full
 * ActiveCallBottomSheet built from a default ActiveCallModel.
 */
package com.lanvaria.ionicapp410897.ui.phones.activeCall.composables

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.phones.activeCall.ActiveCallModel

@Preview
@Composable
private fun Preview() {
    // targetState is fixed at true, so the preview shows only the PoorConnectionIndicator branch;
    // the 46 dp Spacer is the content used when the state is false.
    AnimatedContent(targetState = true) { isPoorConnection ->
        if (isPoorConnection) {
            PoorConnectionIndicator()
        } else {
            Spacer(modifier = Modifier.height(46.dp))
        }
    }
}

@Preview
@Composable
private fun Preview1() {
    Icon(
        painter = painterResource(
            id = R.drawable.ic_end_call_outline
        ),
        tint = Color.White,
        contentDescription = null
    )
}

@Preview
@Composable
private fun Preview2() {
    // Every callback is an empty lambda, so taps in the preview change nothing.
    ActiveCallBottomSheet(
        activeCallModel = ActiveCallModel(),
        onAudioRouteDropDownMenuItemClick = {},
        onDismissAudioRoutePopup = {},
        onEndCallClick = {},
        onHoldToggle = {},
        onKeypadToggle = {},
        onMergeToggle = {},
        onMuteToggle = {},
        onShowAudioRoutePopup = {},
        onSpeakerToggle = {},
        onVideoToggle = {})
}
