/*
 * Fragment event that opens notes for one contact channel. It passes the location uid, channel
 * type, channel unique id and sender name as string arguments, and sets a flag marking the contact
 * profile as the origin.
 */
package com.lanvaria.ionicapp410897.ui.contacts.profile

import android.os.Bundle

import androidx.navigation.NavController

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import com.lanvaria.ionicapp410897.utils.safeNavigate

class NavigateToNotesFromContacts(
    private val channelType: String,
    private val channelUniqueId: String,
    private val sender: String,
    private val currentLocationUid: String
) : FragmentUIEvent<ContactProfileFragment>() {

    override fun doExecute(fragment: ContactProfileFragment, navController: NavController) {

        val bundle = Bundle().apply {
            putString("arg:noteLocationId", currentLocationUid)
            putString("arg:channelType", channelType)
            putString("arg:channelUniqueId", channelUniqueId)
            putString("arg:senderName", sender)
            // This event always sets the flag to true, so the notes destination can tell it was
            // reached from this screen.
            putBoolean("arg:navigatingFromContactProfile", true)
        }

        navController.safeNavigate(
            R.id.action_contact_profile_to_notes,
            bundle
        )
    }
}
