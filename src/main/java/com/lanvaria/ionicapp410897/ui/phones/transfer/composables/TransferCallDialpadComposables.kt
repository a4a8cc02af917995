/*
 * Gathers ready-made composable lambdas for the transfer dialpad. lambda1 to lambda4 re-expose the
 * TransferCallDialpadLambda1 to 4 values, while lambda5 and lambda6 each draw TransferCallDialPad
 * at full size with no-op callbacks.
 */
package com.lanvaria.ionicapp410897.ui.phones.transfer.composables

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object TransferCallDialpadComposables {

    val lambda1 = TransferCallDialpadLambda1

    val lambda2 = TransferCallDialpadLambda2

    val lambda3 = TransferCallDialpadLambda3

    val lambda4 = TransferCallDialpadLambda4

    val lambda5: @Composable () -> Unit = {
        TransferCallDialPad(
            modifier = Modifier.fillMaxSize(),
            phoneNumber = "5555550123",
            null,
            false,
            true,
            {},
            { _ -> },
            {},
            {}
        )
    }

    /**
     * Same call as lambda5, but with an empty phone number and false as the fifth argument, so a
     * second fixed state can be drawn.
     */
    val lambda6: @Composable () -> Unit = {
        TransferCallDialPad(
            modifier = Modifier.fillMaxSize(),
            phoneNumber = "",
            null,
            false,
            false,
            {},
            { _ -> },
            {},
            {}
        )
    }
}
