/*
 * Handles a tap on a scheduled message by opening the conversation detail screen with a Bundle
 * built from the constructor values.
 */
package com.lanvaria.ionicapp410897.ui.scheduledMessages

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import com.lanvaria.ionicapp410897.utils.safeNavigate

class OnScheduledMessagePressEvent(
    private val scheduledMessage: ScheduledMessageModel,
    private val conversationUid: String,
    private val sentByCurrentUser: Boolean) : FragmentUIEvent<ScheduledMessagesFragment>() {

    override fun doExecute(fragment: ScheduledMessagesFragment, navController: NavController) {

        val args = Bundle().apply {
            // The parcelled message goes in under OBJ_SCHEDULED_MESSAGE only when the current user
            // sent it; the conversationUid is always included.
            if(sentByCurrentUser) {
                putParcelable("OBJ_SCHEDULED_MESSAGE", scheduledMessage)
            }
            putString("conversationUid", conversationUid)
        }

        // These options pop up to fragmentConversationDetail inclusively, so any detail entry
        // already on the back stack is removed first and repeated taps don't stack detail screens.
        safeNavigate(navController, R.id.fragmentConversationDetail, args, NavOptions.Builder()
            .setEnterAnim(R.anim.nav_default_enter_anim)
            .setExitAnim(R.anim.nav_default_exit_anim)
            .setPopEnterAnim(R.anim.nav_default_pop_enter_anim)
            .setPopExitAnim(R.anim.nav_default_pop_exit_anim)
            .setPopUpTo(R.id.fragmentConversationDetail, true).build())

    }

}
