package com.lanvaria.ionicapp410897.ui.teamchat.conversation

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.lanvaria.ionicapp410897.R

/**
 * Fixed 20dp size; the null description makes accessibility services skip this icon.
 */
private val lambda1: @Composable (() -> Unit) = {
    Icon(
        painterResource(R.drawable.ic_image),
        null,
        modifier = Modifier.size(20.dp)
    )
}

/**
 * Kept at 20dp, matching the ic_image icon.
 */
private val lambda2: @Composable (() -> Unit) = {
    Icon(
        painterResource(R.drawable.ic_at),
        null,
        modifier = Modifier.size(20.dp)
    )
}
