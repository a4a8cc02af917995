/*
 * Opens an SMS app with no recipient and a message body built from a string resource that embeds
 * the given referral link, leaving the user to choose whom to text.
 */
package com.lanvaria.ionicapp410897.ui.settings

import android.content.Intent
import android.net.Uri

import androidx.navigation.NavController

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class TextReferralLinkEvent(private val referralLink: String) : FragmentUIEvent<SettingsFragment>() {
    override fun doExecute(fragment: SettingsFragment, navController: NavController) {
        val intent = Intent(Intent.ACTION_VIEW)
        // An empty smsto: target leaves the recipient field for the user to fill in.
        intent.data = Uri.parse("smsto:")
        // referralLink fills the resource's format argument, and context?. yields null instead of
        // throwing when the fragment is detached.
        intent.putExtra("sms_body", fragment.context?.getString(R.string.referral_link_message_body, referralLink))
        fragment.startActivity(intent)
    }
}
