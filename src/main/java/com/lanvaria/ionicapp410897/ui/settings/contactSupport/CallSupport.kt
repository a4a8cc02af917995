/*
 * Opens the phone dialer prefilled with the support number when this event runs; it does not check
 * support hours itself.
 */
package com.lanvaria.ionicapp410897.ui.settings.contactSupport

import android.content.Intent
import android.net.Uri
import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class CallSupport : FragmentUIEvent<ContactSupportFragment>() {
    override fun doExecute(fragment: ContactSupportFragment, navController: NavController) {
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:+18015550100")
        fragment.startActivity(intent)
    }

}
