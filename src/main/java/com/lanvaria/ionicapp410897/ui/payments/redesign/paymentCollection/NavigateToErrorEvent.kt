/*
 * Navigates to the shared success/failure screen for a failed payment. doExecute maps each
 * PaymentError to a failure screen type and plays a reject haptic only for card declines. It then
 * passes the type, the optional Stripe error code and the message as arguments.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentCollection

import androidx.core.os.bundleOf
import androidx.navigation.NavController

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.payments.redesign.paymentCollection.result.PaymentSuccessFailureType
import com.lanvaria.ionicapp410897.ui.util.performRejectHapticFeedback
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import com.lanvaria.ionicapp410897.utils.safeNavigate

class NavigateToErrorEvent(
    private val error: PaymentError,
    private val stripeErrorCode: String?,
    private val message: String?
) : FragmentUIEvent<PaymentCollectionFragment>() {
    override fun doExecute(fragment: PaymentCollectionFragment, navController: NavController) {
        // This when is used as a value without an else branch, so a new PaymentError value fails
        // compilation until it is mapped here.
        val type = when (error) {
            PaymentError.CardDeclined -> PaymentSuccessFailureType.CARD_DECLINED_FAILURE
            PaymentError.ReaderError -> PaymentSuccessFailureType.RECONNECT_READER_FAILURE
            PaymentError.CardReadersNotActivated -> PaymentSuccessFailureType.READERS_NOT_ACTIVATED_FAILURE
            PaymentError.ManualEntryError -> PaymentSuccessFailureType.CARD_DETAILS_FAILURE
            PaymentError.TerminalError -> PaymentSuccessFailureType.TERMINAL_ERROR
        }

        if (type == PaymentSuccessFailureType.CARD_DECLINED_FAILURE)
            fragment.view?.apply { performRejectHapticFeedback() }

        // No NavOptions are passed, so default navigation applies and the back stack is not
        // trimmed; a null code or message is stored as a null entry.
        navController.safeNavigate(
            R.id.fragmentPaymentSuccessFailure,
            bundleOf(
                "ARG_KEY_SCREEN_TYPE" to type,
                "ARG_KEY_STRIPE_ERROR_CODE" to stripeErrorCode,
                "arg:errorMessage" to message
            )
        )
    }
}
