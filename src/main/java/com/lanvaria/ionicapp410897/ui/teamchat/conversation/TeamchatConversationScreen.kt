package com.lanvaria.ionicapp410897.ui.teamchat.conversation

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.common.LoadingShimmer

/**
 * The onBackground tint keeps the arrow in contrast with the theme background.
 */
private val lambda1: @Composable (() -> Unit) = {
    Icon(
        painterResource(R.drawable.ic_back_arrow),
        null,
        tint = MaterialTheme.colors.onBackground
    )
}

/**
 * No tint is given, so Icon falls back to the current content colour.
 */
private val lambda2: @Composable (() -> Unit) = {
    Icon(
        Icons.Default.MoreVert,
        contentDescription = null
    )
}

/**
 * Shown only while the image loads; state is ignored and the bare Modifier sets no size.
 */
private val lambda3: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = { state ->
    LoadingShimmer(
        modifier = Modifier,
    )
}
