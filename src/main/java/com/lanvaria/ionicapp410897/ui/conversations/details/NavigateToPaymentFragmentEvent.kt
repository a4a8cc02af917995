/*
 * Navigates from conversation detail straight to the payment keypad destination id through
 * safeNavigate, using no action and passing no arguments at all.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

import androidx.navigation.NavController

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import com.lanvaria.ionicapp410897.utils.safeNavigate

class NavigateToPaymentFragmentEvent :
    FragmentUIEvent<ConversationDetailFragment>() {
        override fun doExecute(fragment: ConversationDetailFragment, navController: NavController) {
            navController.safeNavigate(R.id.fragmentPaymentRedesignKeypad)
        }
    }
