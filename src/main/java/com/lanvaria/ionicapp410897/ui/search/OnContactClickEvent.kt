/*
 * Turns a tap on a contact search result into navigation to the contact detail destination,
 * passing the contact's uid as the only navigation argument.
 */
package com.lanvaria.ionicapp410897.ui.search

import android.os.Bundle
import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.entities.GeneralContactEntity
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import com.lanvaria.ionicapp410897.utils.safeNavigate

class OnContactClickEvent(private val contact: GeneralContactEntity): FragmentUIEvent<SearchFragment>() {
    override fun doExecute(fragment: SearchFragment, navController: NavController) {
        val bundle = Bundle().apply {
            // Stored under the key "contactUid", the same key SearchFragmentDirections writes for
            // this action.
            putString("contactUid", contact.uid)
        }
        navController.safeNavigate(R.id.action_search_to_contact_detail, bundle)

    }
}
