/*
 * Navigates from payment collection to the shared success/failure screen after an approved
 * payment. doExecute plays a confirm haptic only for tap-to-pay success, then passes the result
 * type and optional contact as arguments. getNavOptions adds animations and reads PaymentRepo's
 * paymentFromState to pick the earlier screen the back stack is trimmed to.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentCollection

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.NavOptions

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.entities.ContactEntity
import com.lanvaria.ionicapp410897.ui.payments.PaymentRepo
import com.lanvaria.ionicapp410897.ui.payments.redesign.paymentCollection.result.PaymentSuccessFailureType
import com.lanvaria.ionicapp410897.ui.util.performConfirmHapticFeedback
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import com.lanvaria.ionicapp410897.utils.safeNavigate

class NavigateToApprovedEvent(
    private val type: PaymentSuccessFailureType,
    private val contact: ContactEntity?,
    private val paymentRepo: PaymentRepo
) : FragmentUIEvent<PaymentCollectionFragment>() {
    override fun doExecute(fragment: PaymentCollectionFragment, navController: NavController) {
        // fragment.view is null before the view exists or after it is destroyed; the haptic is
        // then skipped but navigation still happens.
        if (type == PaymentSuccessFailureType.TAP_TO_PAY_SUCCESS)
            fragment.view?.apply { performConfirmHapticFeedback() }
        navController.safeNavigate(
            R.id.fragmentPaymentSuccessFailure,
            bundleOf(
                "ARG_KEY_SCREEN_TYPE" to type,
                "ARG_KEY_CONTACT" to contact
            ),
            getNavOptions()
        )
    }

    private fun getNavOptions(): NavOptions {
        val builder = NavOptions.Builder()
            .setEnterAnim(R.anim.nav_default_enter_anim)
            .setExitAnim(R.anim.nav_default_exit_anim)
            .setPopEnterAnim(R.anim.nav_default_pop_enter_anim)
            .setPopExitAnim(R.anim.nav_default_pop_exit_anim)

        // setPopUpTo with inclusive false keeps the origin screen and drops everything above it;
        // any other state leaves the back stack untrimmed.
        when (paymentRepo.paymentFromState) {
            PaymentRepo.PaymentFromState.FROM_CONVERSATION -> builder.setPopUpTo(R.id.fragmentConversationDetail, false)
            PaymentRepo.PaymentFromState.FROM_CONTACTS -> builder.setPopUpTo(R.id.fragmentContactProfile, false)
            PaymentRepo.PaymentFromState.FROM_PAYMENT_TAB -> builder.setPopUpTo(R.id.fragmentPaymentRedesignKeypad, false)
            else -> {}
        }

        return builder.build()
    }
}
