/*
 * Opens the phone screen to place an outbound call to a conversation contact. When run on the
 * detail fragment, it builds an intent carrying the contact, its first number and the location,
 * then starts that activity.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

import android.content.Context
import android.content.Intent
import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.domain.LocationModel
import com.lanvaria.ionicapp410897.entities.GeneralContactEntity
import com.lanvaria.ionicapp410897.ui.phones.PhonesActivity
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class CallContactEvent(
    private val contact: GeneralContactEntity,
    private val location: LocationModel
) : FragmentUIEvent<ConversationDetailFragment>() {
    override fun doExecute(fragment: ConversationDetailFragment, navController: NavController) {
        val intent = Intent((fragment.activity as Context), PhonesActivity::class.java)
        // Null when the contact has no phone number list or the list is empty.
        intent.putExtra("arg:phoneNumber", contact.phoneNumbers?.firstOrNull())
        intent.putExtra("arg:contact", contact)
        intent.putExtra("arg:location", location)
        intent.putExtra("arg:outbound", true)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        fragment.startActivity(intent)
    }
}
