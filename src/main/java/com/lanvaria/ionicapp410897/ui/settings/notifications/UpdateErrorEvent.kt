/*
 * A UI event that tells the user a notification setting could not be updated.
 */
package com.lanvaria.ionicapp410897.ui.settings.notifications

import android.widget.Toast
import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class UpdateErrorEvent : FragmentUIEvent<NotificationSettingsFragment>() {

    override fun doExecute(fragment: NotificationSettingsFragment, navController: NavController) {
        // Uses the fragment's context for a short toast; navController is not used.
        Toast.makeText(fragment.context, R.string.error_updating_setting, Toast.LENGTH_SHORT).show()
    }
}
