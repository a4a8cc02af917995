/*
 * Fragment event that opens the address's map URI with whatever app handles an ACTION_VIEW intent.
 */
package com.lanvaria.ionicapp410897.ui.contacts.profile

import android.content.Intent
import android.net.Uri

import androidx.navigation.NavController

import com.lanvaria.ionicapp410897.entities.GeneralContactAddress
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class NavigateToGoogleMapsAddress(private val address: GeneralContactAddress): FragmentUIEvent<ContactProfileFragment>() {

    override fun doExecute(fragment: ContactProfileFragment, navController: NavController) {
        // When the fragment has no activity, nothing is launched.
        fragment.activity?.let {
            // Any exception from starting the activity, such as no app being able to handle the
            // URI, is swallowed, so the tap does nothing.
            try {
                it.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(address.googleMapsIntentUri)))
            } catch (ex: Exception) {}

        }
    }
}
