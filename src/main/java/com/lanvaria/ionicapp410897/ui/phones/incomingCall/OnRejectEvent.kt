/*
 * Rejects an incoming call: the event sends the call invite to the incoming-call notification
 * service as an ACTION_REJECT command, then leaves the screen only if the device is locked.
 */
package com.lanvaria.ionicapp410897.ui.phones.incomingCall

import android.app.KeyguardManager
import android.content.Intent
import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.ui.phones.services.IncomingCallNotificationService
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import com.twilio.voice.CallInvite

class OnRejectEvent(
    private val callInvite: CallInvite,
    private val keyguardManager: KeyguardManager,
): FragmentUIEvent<IncomingCallFragment>(){
    override fun doExecute(fragment: IncomingCallFragment, navController: NavController) {
        fragment.context?.applicationContext?.also {
            val intent = Intent(it, IncomingCallNotificationService::class.java)
            intent.action = "ACTION_REJECT"
            intent.putExtra("INCOMING_CALL_INVITE", callInvite)
            it.startService(intent)
        }
        // When unlocked the fragment stays on the back stack; when locked it pops itself off.
        if (keyguardManager.isKeyguardLocked) {
            navController.popBackStack()
        }
    }
}
