/*
 * Navigates from the update-contact screen to the contact profile, packing the name, phone, email
 * and tag labels into a Bundle of navigation arguments.
 */
package com.lanvaria.ionicapp410897.ui.contacts.updateContact

import android.os.Bundle
import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class OnBackPressedInUpdateContact(
    private val name: String,
    private val phoneNumber: String?,
    private val emailAddress: String?,
    private val selectedTagsLabel: List<String>,
) : FragmentUIEvent<UpdateContactFragment>() {

    override fun doExecute(fragment: UpdateContactFragment, navController: NavController) {
        val bundle = Bundle().apply {
            // These key strings are the contract with the destination; a null phone number or
            // email address is stored as a null entry.
            putString("arg:contactPhoneNumber", phoneNumber)
            putString("arg:contactEmailAddress", emailAddress)
            putString("arg:contactName", name)
            // Bundle needs an ArrayList, so the list is copied here; an empty list gives an empty
            // ArrayList.
            putStringArrayList("arg:contactTags", ArrayList(selectedTagsLabel))
            // Flags the arguments as coming from this screen.
            putBoolean("FROM_UPDATE_CONTACT", true)
        }
        navController.navigate(
            R.id.action_updateContact_to_contactProfile,
            bundle
        )
    }
}
