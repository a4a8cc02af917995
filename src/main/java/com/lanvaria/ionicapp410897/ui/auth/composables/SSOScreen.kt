package com.lanvaria.ionicapp410897.ui.auth.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.lanvaria.ionicapp410897.ui.common.LoadingScreen

/**
 * Shown while the tokens handed back by the SSO web sign-in are saved.
 */
@Composable
fun SSOScreen(modifier: Modifier = Modifier) {
    LoadingScreen(modifier = modifier, isCentered = true)
}
