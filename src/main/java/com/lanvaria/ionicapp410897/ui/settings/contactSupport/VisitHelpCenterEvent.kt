/*
 * Opens a fixed help center web address from the contact support screen by starting an implicit
 * view intent, which the system routes to a handling app.
 */
package com.lanvaria.ionicapp410897.ui.settings.contactSupport

import android.content.Intent
import android.net.Uri
import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class VisitHelpCenterEvent : FragmentUIEvent<ContactSupportFragment>() {
    override fun doExecute(fragment: ContactSupportFragment, navController: NavController) {
        val url = "https://help.vendor.example/hc/en-us"
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
