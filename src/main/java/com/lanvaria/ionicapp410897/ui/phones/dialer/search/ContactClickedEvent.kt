/*
 * Handles a contact tap on the search screen by posting the contact's phone number and name as a
 * fragment result under a fixed key.
 */
package com.lanvaria.ionicapp410897.ui.phones.dialer.search

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.ui.phones.callHistory.PhonesContactModel
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class ContactClickedEvent(
    private val contact: PhonesContactModel
) : FragmentUIEvent<VoiceContactsSearchFragment>() {

    override fun doExecute(
        fragment: VoiceContactsSearchFragment,
        navController: NavController
    ) {
        fragment.setFragmentResult(
            "result:fromWithContactInfo",
            bundleOf(
                "arg:phoneNumber" to contact.phoneNumber,
                "arg:name" to contact.name
            )
        )
        // Back navigation runs after the result is set, so the previous screen can read the result
        // when it resumes.
        fragment.activity?.onBackPressedDispatcher?.onBackPressed()
    }

}
