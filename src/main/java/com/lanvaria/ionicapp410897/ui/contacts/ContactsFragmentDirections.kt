/*
 * Builds the navigation directions for each action leaving the contacts screen; only the profile
 * action carries an argument, the others use ActionOnlyNavDirections with no arguments.
 */
package com.lanvaria.ionicapp410897.ui.contacts

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lanvaria.ionicapp410897.R

/**
 * Private constructor: callers use only the companion factories.
 */
class ContactsFragmentDirections private constructor() {
    private data class ActionContactsToContactProfile(
        val contactUid: String?,
    ) : NavDirections {
        /**
         * Builds a fresh Bundle on each read; a null contactUid is stored as null under the same
         * key the destination must read.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("contactUid", this.contactUid)
                return result
            }
        override val actionId: Int = R.id.action_contacts_to_contact_profile
    }

    companion object {
        fun actionContactsToNewContact(): NavDirections =
            ActionOnlyNavDirections(R.id.action_contacts_to_new_contact)

        fun actionContactsToContactProfile(contactUid: String?): NavDirections =
            ActionContactsToContactProfile(contactUid)

        fun actionContactsToContactUploadFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_contacts_to_contactUploadFragment)

        fun actionContactsToAllContacts(): NavDirections =
            ActionOnlyNavDirections(R.id.action_contacts_to_all_contacts)
    }
}
