/*
 * Opens the dialer with the given number in the same tel: ACTION_DIAL intent as
 * OnNavigateCallFromNativeDialer. The user must still confirm the call, and no call permission is
 * needed.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

import android.content.Intent
import android.net.Uri
import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

internal class OpenNativeDialerEvent(private val phoneNumber: String): FragmentUIEvent<ConversationDetailFragment>() {
    override fun doExecute(fragment: ConversationDetailFragment, navController: NavController) {
        val intent = Intent(Intent.ACTION_DIAL).apply {
            data = Uri.parse("tel:$phoneNumber")
        }
        fragment.startActivity(intent)
    }
}
