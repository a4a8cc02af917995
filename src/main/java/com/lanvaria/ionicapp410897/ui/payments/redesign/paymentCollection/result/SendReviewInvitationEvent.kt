/*
 * Opens the conversation detail screen for the paid contact with the review-request flag set,
 * using default animations and popping the back stack to the payment keypad.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentCollection.result

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.NavOptions

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.entities.ContactEntity
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import com.lanvaria.ionicapp410897.utils.safeNavigate

class SendReviewInvitationEvent(private val contact: ContactEntity?) :
    FragmentUIEvent<PaymentSuccessFailureFragment>() {
    override fun doExecute(
        fragment: PaymentSuccessFailureFragment,
        navController: NavController
    ) {
        // A null contact is still put under its key, so the destination receives a null contact
        // argument.
        val bundle = bundleOf("arg:contact" to contact, "FROM_REVIEWS_REQUEST_REVIEW" to true)
        val options = NavOptions.Builder()
            .setEnterAnim(R.anim.nav_default_enter_anim)
            .setExitAnim(R.anim.nav_default_exit_anim)
            .setPopEnterAnim(R.anim.nav_default_pop_enter_anim)
            .setPopExitAnim(R.anim.nav_default_pop_exit_anim)
            .setPopUpTo(R.id.fragmentPaymentRedesignKeypad, false, false)
            .build()
        navController.safeNavigate(
            R.id.fragmentConversationDetail, bundle, options
        )
    }
}
