/*
 * Accepts an incoming call: the event closes the hosting activity and sends an ACTION_ACCEPT
 * command to the incoming-call notification service. The command carries the call invite, the
 * optional contact, and the hold and end choices for any active call.
 */
package com.lanvaria.ionicapp410897.ui.phones.incomingCall

import android.content.Intent
import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.entities.GeneralContactEntity
import com.lanvaria.ionicapp410897.ui.phones.services.IncomingCallNotificationService
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import com.twilio.voice.CallInvite

class OnAcceptEvent(
    private val callInvite: CallInvite,
    private val contact: GeneralContactEntity?,
    private val holdActiveCall: Boolean = false,
    private val endActiveCall: Boolean = false,
) : FragmentUIEvent<IncomingCallFragment>(){
    override fun doExecute(fragment: IncomingCallFragment, navController: NavController) {
        fragment.activity?.finish()
        // The application context outlives the activity finished just above, so it is used to
        // start the service.
        fragment.context?.applicationContext?.also {
            val intent = Intent(it, IncomingCallNotificationService::class.java)
            intent.action = "ACTION_ACCEPT"
            intent.putExtra("INCOMING_CALL_INVITE", callInvite)
            intent.putExtra("arg:contact", contact)
            intent.putExtra("arg:hold", holdActiveCall)
            intent.putExtra("arg:end", endActiveCall)
            it.startService(intent)
        }
    }
}
