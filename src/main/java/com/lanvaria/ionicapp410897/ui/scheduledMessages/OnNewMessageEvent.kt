/*
 * Fragment UI event that, when executed, navigates from the scheduled message list to the
 * new-message screen through the given NavController.
 */
package com.lanvaria.ionicapp410897.ui.scheduledMessages

import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class OnNewMessageEvent : FragmentUIEvent<ScheduledMessagesFragment>() {

    override fun doExecute(fragment: ScheduledMessagesFragment, navController: NavController) {
        navController.navigate(R.id.action_scheduled_message_list_to_new_message)
    }

}
