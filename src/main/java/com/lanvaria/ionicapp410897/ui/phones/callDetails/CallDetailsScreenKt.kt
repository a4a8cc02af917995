package com.lanvaria.ionicapp410897.ui.phones.callDetails

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.theme.PodiumDesignSystem

// Error shown when a call recording fails to load.
@Composable
fun CallRecordingError() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The icon is decorative, and the text below carries the message.
        Icon(
            painterResource(R.drawable.ic_alert_circle),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = PodiumDesignSystem.colors.text.primary.textError,
        )

        Text(
            stringResource(R.string.call_recording_not_loaded),
            modifier = Modifier.padding(top = 6.dp),
            color = PodiumDesignSystem.colors.text.primary.textBodySecondary,
            style = MaterialTheme.typography.caption,
        )
    }
}

// Notice shown when a call is private.
@Composable
fun PrivateCallBlocker(modifier: Modifier = Modifier) {
    // The caller's modifier is applied first, so it stays outermost. Padding comes after the
    // border, so it insets the content inside the rounded outline. Vertical padding is zero
    // because the children supply their own top and bottom spacing.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .border(
                width = 1.dp,
                color = PodiumDesignSystem.colors.surface.primary.pageDivider,
                shape = RoundedCornerShape(16.dp),
            )
            .padding(horizontal = 36.dp, vertical = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The null description marks the icon as decorative, so screen readers read only the
        // texts.
        Icon(
            painterResource(R.drawable.ic_lock),
            contentDescription = null,
            modifier = Modifier.padding(top = 24.dp),
            tint = PodiumDesignSystem.colors.icons.bottomNav.selected,
        )

        Text(
            stringResource(R.string.call_is_private),
            modifier = Modifier.padding(top = 16.dp),
            color = PodiumDesignSystem.colors.text.primary.textBodyPrimary,
            style = MaterialTheme.typography.subtitle2,
        )
        // Only this text is centred, since it may wrap to several lines. Its 24dp bottom padding
        // matches the icon's 24dp top padding inside the border.
        Text(
            stringResource(R.string.need_permission_from_owner),
            modifier = Modifier.padding(top = 12.dp, bottom = 24.dp),
            color = PodiumDesignSystem.colors.text.primary.textBodySecondary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.caption,
        )
    }
}
