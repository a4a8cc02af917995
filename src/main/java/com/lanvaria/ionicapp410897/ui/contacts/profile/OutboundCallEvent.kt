/*
 * Chooses how to start a call from the contact profile. With voice enabled and phone permissions,
 * it opens the in-app dialer with the number and, when known, the contact name. With voice enabled
 * but no permissions, it only asks the activity to check them. Otherwise it uses the system
 * dialer.
 */
package com.lanvaria.ionicapp410897.ui.contacts.profile

import android.content.Intent
import android.net.Uri
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.entities.GeneralContactEntity
import com.lanvaria.ionicapp410897.ui.MainActivity
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import com.lanvaria.ionicapp410897.utils.safeNavigate

class OutboundCallEvent(private val phoneNumber: String, private val voiceEnabled: Boolean, private val contact: GeneralContactEntity?) :
        FragmentUIEvent<ContactProfileFragment>() {

    override fun doExecute(fragment: ContactProfileFragment, navController: NavController) {
        // The cast throws if the activity is null or not a MainActivity.
        val activity = fragment.activity as MainActivity
        // A null context, such as after the fragment detaches, counts as having no permission.
        val hasPermissions = fragment.context?.let { activity.hasPhonesPermissions(it) } ?: false

        if (voiceEnabled && hasPermissions) {
            val bundle = bundleOf("arg:phoneNumber" to phoneNumber)
            if (contact != null) {
                bundle.putString("arg:name", contact.name)
            }
            navController.safeNavigate(R.id.action_fragmentContactProfile_to_fragmentDialer, bundle)
        } else if (voiceEnabled) {
            fragment.context?.let { activity.checkPhonesPermissions(it) }
        } else {
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel:$phoneNumber")
            fragment.startActivity(intent)
        }
    }
}
