/*
 * When the user picks text feedback, opens an SMS app prefilled with a fixed recipient and a
 * beta-feedback message prefix that the user completes.
 */
package com.lanvaria.ionicapp410897.ui.settings

import android.content.Intent
import android.net.Uri

import androidx.navigation.NavController

import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class TextFeedbackClickedEvent : FragmentUIEvent<SettingsFragment>() {
    override fun doExecute(fragment: SettingsFragment, navController: NavController) {
        val intent = Intent(Intent.ACTION_VIEW)
        // The smsto: URI carries the recipient, and the "address" extra repeats the same number
        // stored as a Long.
        intent.data = Uri.parse("smsto:15555550100")
        intent.putExtra("address", 15555550100L)
        intent.putExtra(
            "sms_body",
            "Android app beta feedback version 7404: "
        )
        // Launched from the fragment, so the SMS app opens over the settings screen.
        fragment.startActivity(intent)
    }
}
