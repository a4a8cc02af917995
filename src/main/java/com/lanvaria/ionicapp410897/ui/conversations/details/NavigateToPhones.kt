/*
 * Starts a call to the contact in one of three ways: the in-app dialer when voice is enabled and
 * permissions are granted, a permission check when only voice is enabled, or the system dialer
 * otherwise.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

import android.content.Intent
import android.net.Uri
import androidx.core.os.bundleOf
import androidx.navigation.NavController

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.MainActivity
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import com.lanvaria.ionicapp410897.utils.safeNavigate

class NavigateToPhones(
    private val phoneNumber: String,
    private val voiceEnabled: Boolean,
    private val name: String
) : FragmentUIEvent<ConversationDetailFragment>() {
    override fun doExecute(fragment: ConversationDetailFragment, navController: NavController) {
        val activity = fragment.activity as? MainActivity
        val context = fragment.context
        // A missing context, or a host that is not MainActivity, counts as not approved, which
        // sends the call to the permission branch or the system dialer.
        val arePhonePermissionsApproved = context?.let {
            activity?.hasPhonesPermissions(it)
        } ?: false
        when {
            voiceEnabled && arePhonePermissionsApproved -> {
                navController.safeNavigate(
                    R.id.action_conversationDetail_to_dialer,
                    bundleOf(
                        "arg:phoneNumber" to phoneNumber,
                        "arg:name" to name
                    )
                )
            }
            // With voice enabled but permissions missing, this only asks for them and does not
            // navigate; it does nothing if the host is not MainActivity.
            voiceEnabled -> {
                fragment.context?.let { activity?.checkPhonesPermissions(it) }
            }
            else -> {
                // ACTION_DIAL only opens the dialer with the number filled in and needs no call
                // permission.
                val callIntent = Intent(Intent.ACTION_DIAL).apply {
                    data = Uri.parse("tel:$phoneNumber")
                }
                fragment.startActivity(callIntent)
            }
        }
    }
}
