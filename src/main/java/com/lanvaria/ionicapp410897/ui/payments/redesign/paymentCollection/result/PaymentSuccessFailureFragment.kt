/*
 * Displays a result screen as Compose UI, configured by a screen type, contact and error details
 * taken from the fragment arguments. In onStart those arguments go to the view model, which
 * publishes a screen model that the Compose content collects and renders. Button clicks are
 * forwarded to the view model. Its one-off events are observed only while the fragment is resumed,
 * and each is executed against this fragment and its NavController.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentCollection.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import com.lanvaria.ionicapp410897.entities.ContactEntity
import com.lanvaria.ionicapp410897.ui.payments.PaymentRepo
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import com.lanvaria.ionicapp410897.utils.Utils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PaymentSuccessFailureFragment : Hilt_PaymentSuccessFailureFragment() {

    @Inject
    lateinit var paymentRepo: PaymentRepo

    private val viewModel by viewModels<PaymentSuccessFailureViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView = content {
        AppTheme {
            // Collection stops when the lifecycle drops below STARTED, and the latest model is
            // redrawn on return.
            val model by viewModel.observableModel.collectAsStateWithLifecycle()
            PaymentSuccessFailureScreen(
                model = model,
                onCloseClicked = { findNavController().popBackStack() },
                onPrimaryButtonClicked = viewModel::onPrimaryButtonClicked,
                onSecondaryButtonClicked = viewModel::onSecondaryButtonClicked
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, not only the first, so the same arguments reach the view model
        // again after returning from the background; a missing argument arrives as null.
        viewModel.onStart(
            type = arguments?.let { Utils.getField(it, ARG_KEY_SCREEN_TYPE, PaymentSuccessFailureType::class.java) },
            contact = arguments?.let { Utils.getField(it, ARG_KEY_CONTACT, ContactEntity::class.java) },
            errorCode = arguments?.getString(ARG_KEY_STRIPE_ERROR_CODE),
            errorMessage = arguments?.getString(ARG_ERROR_MESSAGE)
        )
    }

    override fun onResume() {
        super.onResume()
        // Observing from onResume and removing in onPause keeps navigation events from running
        // while the fragment is paused.
        viewModel.eventObservable.observe(this) {
            it.execute(this, findNavController())
        }
    }

    override fun onPause() {
        viewModel.eventObservable.removeObservers(this)
        super.onPause()
    }

    /**
     * Keys under which callers place the arguments read in onStart.
     */
    companion object {
         const val ARG_KEY_STRIPE_ERROR_CODE = "ARG_KEY_STRIPE_ERROR_CODE"
         const val ARG_KEY_SCREEN_TYPE = "ARG_KEY_SCREEN_TYPE"
         const val ARG_KEY_CONTACT = "ARG_KEY_CONTACT"
        const val ARG_ERROR_MESSAGE = "arg:errorMessage"
    }
}
