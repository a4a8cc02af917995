/*
 * Event that opens the system dialer with the number filled in, using an ACTION_DIAL intent with a
 * tel: URI; the user still has to press call.
 */
package com.lanvaria.ionicapp410897.ui.contacts.profile

import android.content.Intent
import android.net.Uri
import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class PlaceCallFromNativeDialer(private val phoneNumber: String) :
        FragmentUIEvent<ContactProfileFragment>() {

    override fun doExecute(fragment: ContactProfileFragment, navController: NavController) {
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:$phoneNumber")
        fragment.startActivity(intent)
    }
}
