/*
 * Builds a Scaffold whose top bar stacks a PodiumAppBar above a themed divider, passing the
 * caller's title and back callback to the bar, and leaves the body empty.
 */
package com.lanvaria.ionicapp410897.ui.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.lanvaria.ionicapp410897.ui.PodiumAppBar
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme

/**
 * Shows a blank/empty screen with only an app bar while the device is offline.
 */
@Composable
fun InternetConnectionErrorScreen(
    appBarTextContent: String = "",
    onNavIconPressed: () -> Unit
) {
    // The content lambda is empty, so the top bar is the only thing drawn.
    Scaffold(topBar = {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            PodiumAppBar(
                title = appBarTextContent,
                onBackPressed = onNavIconPressed,
                backgroundColor = ExtendedPodiumTheme.colors.onFabBackground,
                elevation = 0.dp
            )
            // The bar is given zero elevation, so this divider is what separates the bar from the
            // empty body.
            Divider(color = ExtendedPodiumTheme.colors.bottomSheetDivider)
        }
    }) {
    }
}

@Preview
@Composable
fun InternetConnectionErrorScreenPreview() {
    // The preview uses an empty title and a no-op callback.
    InternetConnectionErrorScreen(appBarTextContent = "", onNavIconPressed = {})
}
