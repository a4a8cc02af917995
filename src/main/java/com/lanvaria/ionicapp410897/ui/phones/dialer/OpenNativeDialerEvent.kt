/*
 * Hands the number to the system dialer through an ACTION_DIAL intent with a tel: URI, which fills
 * in the number but leaves placing the call to the user.
 */
package com.lanvaria.ionicapp410897.ui.phones.dialer

import android.content.Intent
import android.net.Uri

import androidx.navigation.NavController

import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class OpenNativeDialerEvent(val phoneNumber: String) : FragmentUIEvent<DialerFragment>() {
    override fun doExecute(fragment: DialerFragment, navController: NavController) {
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:$phoneNumber")
        fragment.startActivity(intent)
    }

}
