package com.lanvaria.ionicapp410897.ui.teamchat.conversation

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.lanvaria.ionicapp410897.R

/**
 * 24dp with onSurface tint; the null description makes accessibility services skip it.
 */
private val lambda1: @Composable (() -> Unit) = {
    Icon(
        painterResource(R.drawable.ic_close),
        null,
        modifier = Modifier.size(24.dp),
        tint = MaterialTheme.colors.onSurface
    )
}

/**
 * Size and tint match the close icon, so the two controls look alike.
 */
private val lambda2: @Composable (() -> Unit) = {
    Icon(
        painterResource(R.drawable.ic_download),
        contentDescription = null,
        modifier = Modifier.size(24.dp),
        tint = MaterialTheme.colors.onSurface
    )
}
