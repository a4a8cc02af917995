/*
 * Hosts the tap-to-pay learn-more screen in a ComposeView made by the fragment content helper and
 * themed with AppTheme; closing pops the navigation back stack.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.tapToPay.learnMore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.compose.content
import androidx.navigation.fragment.findNavController
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TapToPayLearnMoreFragment : Hilt_TapToPayLearnMoreFragment() {

    /**
     * Nothing is restored from savedInstanceState; the view is rebuilt from the composable each
     * time the fragment creates its view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView = content {
        AppTheme {
            // No fees page is named anywhere in the app, so "View fees" has nowhere to go.
            TapToPayLearnMoreScreen(
                onCloseClicked = { findNavController().popBackStack() },
                onViewFeesClicked = {},
            )
        }
    }
}
