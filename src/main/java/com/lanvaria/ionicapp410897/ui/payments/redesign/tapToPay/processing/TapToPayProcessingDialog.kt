/*
 * Shows the tap-to-pay processing screen in a dialog that the user cannot cancel, drawn with
 * Compose and driven by a `PaymentCollectionViewState` flow passed in through the constructor.
 * Each new state emitted on that flow recomposes the screen. The screen's callback is the one
 * place in this code that calls `dismiss()`.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.tapToPay.processing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.common.annotations.KoverIgnore
import com.lanvaria.ionicapp410897.ui.payments.redesign.paymentCollection.PaymentCollectionViewState
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.MutableStateFlow

@KoverIgnore
@AndroidEntryPoint
class TapToPayProcessingDialog(
    private val viewState: MutableStateFlow<PaymentCollectionViewState>
) : Hilt_TapToPayProcessingDialog() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.TapToPayDialogStyle)
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view is destroyed, so it does not
            // outlive the view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Collects only while the lifecycle is at least STARTED, and each emitted state
                // triggers a recomposition.
                val viewStateValue = viewState.collectAsStateWithLifecycle().value
                AppTheme {
                    TapToPayProcessingScreen(viewStateValue) { dismiss() }
                }
            }
        }
    }
}
