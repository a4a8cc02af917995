/*
 * Hosts the screen for editing one payment item: it passes its launch arguments to the view model
 * and renders a Compose screen that forwards each user action as a view model method reference.
 * State flows from observableState into the screen, while one-off events from eventObservable run
 * against the fragment and its nav controller only between onResume and onPause.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.item

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PaymentItemFragment : Hilt_PaymentItemFragment() {
    /**
     * Scoped to this fragment, so the same instance serves onCreate, the Compose content and the
     * event observer, and it outlives configuration changes.
     */
    internal val viewModel: PaymentItemViewModel by viewModels()

    companion object {
        const val EDIT_ITEM_REQUEST_KEY = "PaymentItemFragment:EditItem"

        const val ARG_CONTINUE_AFTER_SAVE = "arg:continueAfterSave"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // if the argument for the fragment is not null we take the KEY_PAYMENT_ITEM_ID otherwise is null
        val itemId = arguments?.getString("KEY_PAYMENT_ITEM_ID")
        // getBoolean yields false for a missing key, and the elvis covers a fragment started with
        // no arguments bundle.
        val continueAfterSave = arguments?.getBoolean(ARG_CONTINUE_AFTER_SAVE) ?: false
        viewModel.onCreate(itemId, continueAfterSave)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // Collected only while the lifecycle is at least STARTED, and each new state
                // recomposes the screen.
                val state by viewModel.observableState.collectAsStateWithLifecycle()
                AppTheme {
                    // When the view model has no paymentRequestLimit, 99999999 is passed instead.
                    EditPaymentItemScreen(
                        state = state,
                        paymentRequestLimit = viewModel.paymentRequestLimit ?: 99999999,
                        onAmountChanged = viewModel::onAmountChanged,
                        onDescriptionChanged = viewModel::onDescriptionChanged,
                        onDeleteItemClicked = viewModel::deletePaymentItem,
                        onSaveItemClicked = viewModel::savePaymentItem,
                        onAddItemClicked = viewModel::addPaymentItem,
                        onBackClicked = viewModel::onBackClicked,
                        onBackCanceled = viewModel::onBackCanceled,
                        onBackConfirmed = viewModel::onBackConfirmed,
                        contactName = viewModel.contact,
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Each call adds an observer, so the matching removal in onPause keeps repeated resumes
        // from running each event more than once.
        viewModel.eventObservable.observe(this) { event: FragmentUIEvent<Fragment> ->
            event.execute(this, findNavController())
        }
    }

    override fun onPause() {
        viewModel.eventObservable.removeObservers(this)
        super.onPause()
    }
}
