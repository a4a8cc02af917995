/*
 * Keeps composable lambdas for the what-went-wrong bottom sheet as top-level values: a close icon
 * and a sample sheet built from a fixed ActiveCallModel. whatWentWrongLambda3 calls
 * whatWentWrongLambda2 inside a Surface, so the sheet gets a background and content colour.
 */
package com.lanvaria.ionicapp410897.ui.phones.callHistory

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.phones.activeCall.ActiveCallModel
import com.lanvaria.ionicapp410897.ui.phones.activeCall.BadCallModel

/**
 * The tint comes from whichever MaterialTheme encloses the call, so the icon takes on that theme's
 * onBackground colour, and the null contentDescription marks it as decorative.
 */
internal val whatWentWrongLambda1: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_close),
        contentDescription = null,
        tint = MaterialTheme.colors.onBackground
    )
}

// Sample sheet with no-op callbacks; every feedback text is accepted.
internal val whatWentWrongLambda2: @Composable () -> Unit = {
    WhatWentWrongBottomSheet(
        activeCallModel = ActiveCallModel(
            badCallModel = BadCallModel(
                messageRes = R.string.please_share_additional_details
            )
        ),
        onActionClick = {},
        onSubmitFeedback = { true },
        onDismiss = {}
    )
}

internal val whatWentWrongLambda3: @Composable () -> Unit = {
    Surface {
        whatWentWrongLambda2()
    }
}
