/*
 * A one-shot UI event that moves the conversation detail fragment to the fields screen through the
 * safeNavigate extension instead of calling navigate directly.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

import androidx.navigation.NavController

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import com.lanvaria.ionicapp410897.utils.safeNavigate

class NavigateToFieldsScreenEvent :
    FragmentUIEvent<ConversationDetailFragment>() {
        override fun doExecute(fragment: ConversationDetailFragment, navController: NavController) {
            navController.safeNavigate(R.id.action_conversationDetail_to_fields)
        }
    }
