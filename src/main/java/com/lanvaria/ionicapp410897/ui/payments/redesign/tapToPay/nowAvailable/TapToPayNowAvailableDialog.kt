/*
 * Shows the tap-to-pay announcement as a Compose bottom sheet. Both buttons close the sheet, and
 * learn more also runs the callback the caller passed in.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.tapToPay.nowAvailable

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.lanvaria.ionicapp410897.common.annotations.KoverIgnore
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint

@KoverIgnore
@AndroidEntryPoint
class TapToPayNowAvailableDialog(
    private val onLearnMoreClicked: () -> Unit
) : Hilt_TapToPayNowAvailableDialog() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, rather than
            // when the view detaches from the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    // dismiss is called before the caller's callback, so the sheet is already
                    // being removed when that callback runs.
                    TapToPayNowAvailableScreen(
                        onLearnMoreClicked = {
                            dismiss()
                            onLearnMoreClicked()
                        },
                        onCloseClicked = { dismiss() },
                    )
                }
            }
        }
    }
}
