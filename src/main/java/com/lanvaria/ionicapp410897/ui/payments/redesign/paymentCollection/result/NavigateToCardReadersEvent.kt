/*
 * Opens the card reader list from the payment result screen, using the default navigation
 * animations and trimming the back stack first.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentCollection.result

import androidx.navigation.NavController
import androidx.navigation.NavOptions

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import com.lanvaria.ionicapp410897.utils.safeNavigate

class NavigateToCardReadersEvent : FragmentUIEvent<PaymentSuccessFailureFragment>() {
    override fun doExecute(fragment: PaymentSuccessFailureFragment, navController: NavController) {
        // Because the pop-up-to is not inclusive, every destination above payment collection is
        // removed but that screen stays, so pressing back from the reader list returns to payment
        // collection, not the result screen.
        navController.safeNavigate(
            R.id.fragmentCardReaderList,
            navOptions = NavOptions.Builder()
                .setEnterAnim(R.anim.nav_default_enter_anim)
                .setExitAnim(R.anim.nav_default_exit_anim)
                .setPopEnterAnim(R.anim.nav_default_pop_enter_anim)
                .setPopExitAnim(R.anim.nav_default_pop_exit_anim)
                .setPopUpTo(R.id.fragmentPaymentCollection, false)
                .build()
        )
    }
}
