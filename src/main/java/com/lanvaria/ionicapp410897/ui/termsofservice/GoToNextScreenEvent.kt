/*
 * Handles a successful terms acceptance by popping the back stack, returning to whatever
 * destination opened this screen.
 */
package com.lanvaria.ionicapp410897.ui.termsofservice

import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class GoToNextScreenEvent : FragmentUIEvent<TermsOfServiceFragment>() {
    override fun doExecute(fragment: TermsOfServiceFragment, navController: NavController) {
        navController.popBackStack()
    }
}
