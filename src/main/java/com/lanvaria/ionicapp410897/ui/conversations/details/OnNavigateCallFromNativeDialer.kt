/*
 * Opens the phone's dialer with the given number filled in. ACTION_DIAL only shows the number, so
 * the user must still press call, and no call permission is needed.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

import android.content.Intent
import android.net.Uri
import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

internal class OnNavigateCallFromNativeDialer(private val phoneNumber: String) :
    FragmentUIEvent<ConversationDetailFragment>() {
    override fun doExecute(fragment: ConversationDetailFragment, navController: NavController) {
        val dialIntent = Intent(Intent.ACTION_DIAL).apply {
            data = Uri.parse("tel:$phoneNumber")
        }
        fragment.startActivity(dialIntent)
    }
}
