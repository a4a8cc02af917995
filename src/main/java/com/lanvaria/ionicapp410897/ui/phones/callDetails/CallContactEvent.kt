/*
 * Decides how a call to a contact starts when this event runs on the call details screen. It opens
 * the in-app dialer, requests phone permissions, or opens the system dial screen. Only the voice
 * flag and the permission check choose between them.
 */
package com.lanvaria.ionicapp410897.ui.phones.callDetails

import android.content.Intent
import android.net.Uri
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.MainActivity
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import com.lanvaria.ionicapp410897.utils.safeNavigate

class CallContactEvent(
    private val phoneNumber: String,
    private val voiceEnabled: Boolean,
    private val name: String
) : FragmentUIEvent<CallDetailsFragment>() {

    override fun doExecute(fragment: CallDetailsFragment, navController: NavController) {
        // Falls back to false when the fragment has no MainActivity or no context, so a detached
        // fragment never reaches the in-app dialer.
        val hasPhonePermissions = (fragment.activity as? MainActivity)?.let { activity ->
            fragment.context?.let { context ->
                activity.hasPhonesPermissions(context)
            }
        } ?: false

        if (voiceEnabled && hasPhonePermissions) {
            val args = bundleOf("arg:phoneNumber" to phoneNumber, "arg:name" to name)
            navController.safeNavigate(R.id.action_callDetails_to_dialer, args)
        } else if (voiceEnabled) {
            // Ask for the phone permissions instead of opening the in-app dialer
            ((fragment.activity as? MainActivity)?.let { activity ->
                fragment.context?.let { context ->
                    activity.checkPhonesPermissions(context)
                }
            })
        } else {
            // Used only when voice is off: ACTION_DIAL opens the system dialer prefilled with the
            // number without placing the call, so no call permission is needed.
            val localIntent = Intent(Intent.ACTION_DIAL)
            localIntent.data = Uri.parse("tel:$phoneNumber")
            fragment.startActivity(localIntent)
        }
    }
}
