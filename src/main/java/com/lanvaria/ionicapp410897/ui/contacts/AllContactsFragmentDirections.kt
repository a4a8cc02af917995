/*
 * Builds the navigation actions that leave the all-contacts screen. One action carries no
 * arguments; the other puts a contact id into its bundle.
 */
package com.lanvaria.ionicapp410897.ui.contacts

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lanvaria.ionicapp410897.R

class AllContactsFragmentDirections private constructor() {
  companion object {
    fun actionAllContactsToNewContact(): NavDirections =
        ActionOnlyNavDirections(R.id.action_all_contacts_to_new_contact)

    fun actionAllContactsToContactProfile(contactUid: String?): NavDirections =
        ActionAllContactsToContactProfile(contactUid)
  }

  private data class ActionAllContactsToContactProfile(
    public val contactUid: String?
  ) : NavDirections {
    override val actionId: Int = R.id.action_all_contacts_to_contact_profile

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The destination receives this bundle as its arguments under the key contactUid; a null
        // id is stored as null rather than left out.
        result.putString("contactUid", this.contactUid)
        return result
      }
  }
}
