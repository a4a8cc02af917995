/*
 * Navigates from the main activity to the conversation detail screen. It passes the id under a
 * private argument key and pops any detail entry already on the back stack, so only one detail
 * screen is stacked.
 */
package com.lanvaria.ionicapp410897.ui.mainActivity

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.MainActivity
import com.lanvaria.ionicapp410897.ui.MainActivityUIEvent

/**
 * UI event for navigating to the conversations detail fragment
 * @param conversationId ID of the conversation to be navigated to
 */
class NavigateToConversationDetailEvent(
    private val conversationId: String
) : MainActivityUIEvent() {

    companion object {
        /**
         * This differs from the conversationUid key that NavigateToConversationEvent sends to the
         * same destination id.
         */
        private const val CONVERSATION_KEY = "arg:conversationId"
    }

    override fun doExecute(
        activity: MainActivity,
        navController: NavController
    ) {
        // setPopUpTo with inclusive true first removes an existing detail entry and everything
        // above it. Opening a second conversation therefore replaces the first rather than piling
        // on top of it.
        navController.navigate(
            resId = R.id.fragmentConversationDetail,
            args = Bundle().apply {
                putString(CONVERSATION_KEY, conversationId)
            },
            navOptions = NavOptions.Builder()
                .setPopUpTo(
                    R.id.fragmentConversationDetail,
                    true
                )
                .build()
        )
    }
}
