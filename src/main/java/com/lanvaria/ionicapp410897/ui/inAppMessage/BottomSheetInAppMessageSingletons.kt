/*
 * Holds composable lambdas that each render a bottom sheet in-app message with fixed promotional
 * text, a button label, a drawable image and an empty click action.
 */
package com.lanvaria.ionicapp410897.ui.inAppMessage

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.lanvaria.ionicapp410897.R

// Sample content for the bottom sheet in-app message previews.
internal object BottomSheetInAppMessageSingletons {
    /**
     * The embedded line break splits the title over two lines, and painterResource sits inside the
     * lambda because it must run during composition.
     */
    val lambda1: @Composable () -> Unit = {
        BottomSheetInAppMessage(
            "Getting paid is getting\neven better.",
            "Get a sneak peek of the new payments mobile experience coming soon.",
            "Check it out",
            painterResource(R.drawable.payments_screenshots),
            {}
        )
    }

    /**
     * Takes the same arguments as lambda1, so both render identical content.
     */
    val lambda2: @Composable () -> Unit = {
        BottomSheetInAppMessage(
            "Getting paid is getting\neven better.",
            "Get a sneak peek of the new payments mobile experience coming soon.",
            "Check it out",
            painterResource(R.drawable.payments_screenshots),
            {}
        )
    }
}
