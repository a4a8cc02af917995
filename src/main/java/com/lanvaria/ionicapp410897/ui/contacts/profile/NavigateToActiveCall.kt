/*
 * Fragment event that opens the active call screen by starting the intent built by the phones
 * intent factory.
 */
package com.lanvaria.ionicapp410897.ui.contacts.profile

import androidx.navigation.NavController

import com.lanvaria.ionicapp410897.common.phones.PhonesIntentFactory
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class NavigateToActiveCall(private val phonesIntentFactory: PhonesIntentFactory) :
    FragmentUIEvent<ContactProfileFragment>() {

    override fun doExecute(fragment: ContactProfileFragment, navController: NavController) {

        // When the fragment has no context, nothing is started and the event does nothing.
        fragment.context?.let {
            fragment.startActivity(phonesIntentFactory.createActiveCallScreenIntent(it))
        }
    }

}
