/*
 * Hosts the invoice Compose screen in a fragment, drawing InvoiceViewModel's observable model and
 * passing each user action straight to the view model. Both the close button and system back tell
 * the view model first and then pop the back stack. Events from eventObservable are observed only
 * between onResume and onPause, and each one runs against this fragment and its NavController.
 * Custom native bar colors are enabled once the view exists, with applyOnStatusBar set to false.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.invoice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import com.lanvaria.ionicapp410897.common.annotations.KoverIgnore
import com.lanvaria.ionicapp410897.ui.common.NativeBarsPainter
import com.lanvaria.ionicapp410897.ui.common.NativeBarsPainterImpl
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint

@KoverIgnore
@AndroidEntryPoint
class InvoiceFragment : Hilt_InvoiceFragment(), NativeBarsPainter by NativeBarsPainterImpl() {

    /**
     * Scoped to this fragment by viewModels(), so the same instance survives configuration changes
     * and feeds both the screen and the event observer.
     */
    private val viewModel: InvoiceViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView =
        content {
            AppTheme {

                // Intercepts system back so it follows the same path as the close button in
                // onCloseClicked.
                BackHandler {
                    viewModel.onCloseClicked()
                    findNavController().popBackStack()
                }

                // Collection stops while the lifecycle is below STARTED, and each new model
                // recomposes InvoiceScreen.
                val invoiceModel by viewModel.observableModel.collectAsStateWithLifecycle()

                InvoiceScreen(
                    state = invoiceModel,
                    onCloseClicked = { onCloseClicked() },
                    onItemClicked = (viewModel::onItemClicked),
                    onAddItemClicked = viewModel::onAddItemClicked,
                    onContinueClicked = viewModel::onContinueClicked,
                    onBillingLocationClicked = viewModel::onBillingLocationClicked,
                    onBankAccountClicked = viewModel::onBankClicked,
                    onAddInvoiceNumber = viewModel::onAddInvoiceNumber,
                    onManageTaxesAndFeesClicked = viewModel::onManageTaxesAndFeesClicked,
                    onClickPaymentSchedule = viewModel::onClickPaymentSchedule,
                    onClickDueDate = viewModel::onClickDueDate,
                    onClickPaymentMethods = viewModel::onClickPaymentMethods,
                )
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        enableCustomNativeBarColors(this, applyOnStatusBar = false)
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
        // The observer is added on every resume, so the removal in onPause keeps it from being
        // registered twice.
        viewModel.eventObservable.observe(
            this,
            { event -> event.execute(this, findNavController()) },
        )
    }

    override fun onPause() {
        viewModel.eventObservable.removeObservers(this)
        super.onPause()
    }

    private fun onCloseClicked() {
        viewModel.onCloseClicked()
        findNavController().popBackStack()
    }
}
