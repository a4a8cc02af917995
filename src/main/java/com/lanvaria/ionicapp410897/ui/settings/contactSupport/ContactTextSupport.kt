/*
 * Opens a text-messaging app from the contact support screen by starting a view intent for a fixed
 * smsto number.
 */
package com.lanvaria.ionicapp410897.ui.settings.contactSupport

import android.content.Intent
import android.net.Uri
import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class ContactTextSupport : FragmentUIEvent<ContactSupportFragment>() {
    override fun doExecute(fragment: ContactSupportFragment, navController: NavController) {
        val uri = Uri.parse("smsto:+18005550100")
        // The system picks which installed app handles the smsto scheme.
        val intent = Intent(Intent.ACTION_VIEW).apply { data = uri }
        fragment.startActivity(intent)
    }

}
