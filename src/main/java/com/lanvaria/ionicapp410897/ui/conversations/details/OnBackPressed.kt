/*
 * Pops one entry off the back stack when executed, ignoring popBackStack's Boolean result when the
 * stack is already empty.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

import androidx.navigation.NavController

import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class OnBackPressed :
    FragmentUIEvent<ConversationDetailFragment>() {
        override fun doExecute(fragment: ConversationDetailFragment, navController: NavController) {
            navController.popBackStack()
        }
    }
