/*
 * Provides a navigation action with no arguments from the scheduled message list to the
 * new-message destination; the class itself cannot be instantiated.
 */
package com.lanvaria.ionicapp410897.ui.scheduledMessages

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lanvaria.ionicapp410897.R

class ScheduledMessagesFragmentDirections private constructor() {
  companion object {
    fun actionScheduledMessageListToNewMessage(): NavDirections =
            ActionOnlyNavDirections(R.id.action_scheduled_message_list_to_new_message)
  }
}
