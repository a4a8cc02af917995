/*
 * Hosts the payment keypad as a Compose screen and forwards each UI callback to KeypadViewModel.
 * The screen redraws from the view model's observable state. On every start, the fragment passes
 * the current location and Bluetooth permission status to the view model. It also listens for an
 * edited PaymentItem and loads its description, amount and id into the keypad. View model events
 * are observed only between onResume and onPause, and each event runs with this fragment and its
 * NavController.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.keypad

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import com.lanvaria.ionicapp410897.entities.PaymentItem
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import com.lanvaria.ionicapp410897.ui.util.hasBluetoothPermissions
import com.lanvaria.ionicapp410897.ui.util.hasLocationPermission
import com.lanvaria.ionicapp410897.utils.Utils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class KeypadFragment : Hilt_KeypadFragment() {

    private val viewModel: KeypadViewModel by viewModels()

    @Suppress("LongMethod")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // collectAsStateWithLifecycle collects only while the lifecycle is at least
                // STARTED, so each new state emitted in that window recomposes KeypadScreen.
                val uiState = viewModel.observableState.collectAsStateWithLifecycle().value
                AppTheme {
                    KeypadScreen(
                        state = uiState,
                        requestLimit = viewModel.requestLimit ?: 99999999, // Fallback limit when the view model has none
                        onAddEditDescriptionClicked = viewModel::onAddEditDescriptionClicked,
                        onResetAmount = viewModel::resetAmount,
                        onKeypadClicked = viewModel::clickPaymentKeypad,
                        onRequestClicked = viewModel::onRequestClicked,
                        onClickTryAgain = viewModel::onClickTryAgain,
                        onClickContinueLimitedAccounts = viewModel::onClickContinueSetUpLimitedAccount,
                        onChargeClicked = viewModel::onChargeClicked,
                        onTapToPayBannerClicked = viewModel::onTapToPayBannerClicked,
                        onCloseTapToPayBannerClicked = viewModel::onCloseTapToPayBannerClicked
                    )
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Permissions are checked on every onStart, so a grant or revoke made while the fragment
        // was stopped reaches the view model when it returns.
        val hasLocationPermissions = hasLocationPermission(context)
        val hasBluetoothPermissions = hasBluetoothPermissions(context)
        viewModel.onStart(
            hasLocationPermissions,
            hasBluetoothPermissions
        )

        // Listens for a result carrying a PaymentItem to be edited
        setFragmentResultListener("PaymentItemFragment:EditItem") { _, bundle ->
            val editedItem =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // From API 33 the typed getParcelable overload is used; older versions fall
                    // back to the untyped one.
                    bundle.getParcelable(ARG_KEY_ITEM, PaymentItem::class.java)
                } else {
                    bundle.getParcelable(ARG_KEY_ITEM)
                }
            // If the bundle has no item, editedItem is null and all three arguments are passed as
            // null.
            viewModel.onKeypadStateUpdate(
                reason = editedItem?.description,
                amount = editedItem?.let { Utils.penniesToCurrencyWithoutSymbol(it.amount) },
                paymentItemId = editedItem?.id
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Removing this observer in onPause keeps repeated resumes from stacking duplicate
        // observers, which would run each event more than once.
        viewModel.eventObservable.observe(this) {
            it.execute(this, findNavController())
        }
        viewModel.onResume()
    }

    override fun onPause() {
        viewModel.eventObservable.removeObservers(this)
        super.onPause()
    }

    companion object {
        /**
         * Key under which the edit result bundle carries the PaymentItem.
         */
        const val ARG_KEY_ITEM = "ARG_KEY_ITEM"
    }
}
