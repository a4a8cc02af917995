/*
 * Shows the payment collection screen with Compose and hands each screen callback to
 * PaymentCollectionViewModel. State flows from the view model into the screen. One-off events run
 * against this fragment and its NavController, but only between onResume and onPause.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentCollection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import com.lanvaria.ionicapp410897.ui.util.hasBluetoothPermissions
import com.lanvaria.ionicapp410897.ui.util.hasLocationPermission
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PaymentCollectionFragment : Hilt_PaymentCollectionFragment() {

    /**
     * Created through the base class's default view model factory and scoped to this fragment, so
     * it survives view recreation.
     */
    private val viewModel by viewModels<PaymentCollectionViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView = content {
        AppTheme {
            // System back goes to the same view model handler as the screen's own back callback.
            BackHandler { viewModel.onBackPressed() }
            // Collected only while the lifecycle is at least STARTED, so the screen stops
            // receiving updates in the background.
            val state by viewModel.observableState.collectAsStateWithLifecycle()
            PaymentCollectionScreen(
                state = state,
                onBackPressed = viewModel::onBackPressed,
                onPageChanged = viewModel::onPageChanged,
                onRequestClicked = viewModel::onRequestClicked,
                onRequestMessageChange = viewModel::onRequestMessageChange,
                onSelectAReaderClicked = viewModel::onSelectAReaderClicked,
                onAuthorizeClicked = viewModel::onAuthorizeManualEntryClicked,
                onSaveCardOnFileChecked = viewModel::onSaveCardOnFileChecked,
                onAddCardOnFileClicked = viewModel::onAddCardOnFileClicked,
                onAuthorizeCardOnFileClicked = viewModel::onAuthorizeCardOnFileClicked,
                onCollectTapToPayClicked = viewModel::onCollectTapToPayClicked,
                onHowDoesItWorkClicked = viewModel::onHowDoesItWorkClicked,
            )
        }
    }

    override fun onStart() {
        super.onStart()
        viewModel.onStart()
    }

    override fun onResume() {
        super.onResume()
        // Permissions are rechecked on every resume, so changes made outside the app are reported
        // on return.
        viewModel.onResume(
            hasLocationPermission = hasLocationPermission(context),
            hasBluetoothPermissions = hasBluetoothPermissions(context),
        )
        // Registered on each resume with the fragment as owner and removed in onPause, so
        // observers do not pile up across resumes.
        viewModel.eventObservable.observe(this) { it.execute(this, findNavController()) }
    }

    override fun onPause() {
        // Removed before super.onPause, so no event runs navigation once pausing has begun.
        viewModel.eventObservable.removeObservers(this)
        super.onPause()
    }
}
