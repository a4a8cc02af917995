/*
 * Opens the dialer with the given number in a tel: ACTION_DIAL intent. Unlike its neighbours it is
 * typed to ContactProfileFragment, so it can only run against that fragment.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

import android.content.Intent
import android.net.Uri
import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.ui.contacts.profile.ContactProfileFragment
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

internal class PlaceCallFromNativeDialer(private val phoneNumber: String) : FragmentUIEvent<ContactProfileFragment>() {
    override fun doExecute(fragment: ContactProfileFragment, navController: NavController) {
        val dialIntent = Intent(Intent.ACTION_DIAL).apply {
            data = Uri.parse("tel:$phoneNumber")
        }
        fragment.startActivity(dialIntent)
    }
}
