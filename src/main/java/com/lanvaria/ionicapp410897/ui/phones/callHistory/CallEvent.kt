/*
 * Starts a call screen from call history by launching PhonesActivity with the number, an optional
 * contact, the location and the outbound flag set to true.
 */
package com.lanvaria.ionicapp410897.ui.phones.callHistory

import android.content.Intent
import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.domain.LocationModel
import com.lanvaria.ionicapp410897.entities.GeneralContactEntity
import com.lanvaria.ionicapp410897.ui.phones.PhonesActivity
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class CallEvent(
    private val phoneNumber: String,
    private val contact: PhonesContactModel?,
    private val location: LocationModel
) : FragmentUIEvent<CallsFragment>() {

    override fun doExecute(fragment: CallsFragment, navController: NavController) {
        val intent = Intent(fragment.activity, PhonesActivity::class.java)
        intent.putExtra("arg:phoneNumber", phoneNumber)
        // With no contact, no contact extra is added. Otherwise the contact is packed with just
        // its single phone number.
        contact?.let {
            intent.putExtra(
                "arg:contact",
                GeneralContactEntity(name = it.name, phoneNumbers = listOf(it.phoneNumber))
            )
        }
        intent.putExtra("arg:location", location)
        intent.putExtra("arg:outbound", true)
        // CLEAR_TOP closes any activities above an existing PhonesActivity in the task instead of
        // stacking a new one on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        fragment.startActivity(intent)
    }
}
