/*
 * Exposes the only navigation action from the location picker, to the all-contacts screen, as
 * argument-free NavDirections reachable only through the companion.
 */
package com.lanvaria.ionicapp410897.ui.contacts.upload

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lanvaria.ionicapp410897.R

class LocationPickerFragmentDirections private constructor() {
  companion object {
    fun actionFragmentLocationPickerToFragmentGetAllContacts(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragmentLocationPicker_to_fragmentGetAllContacts)
  }
}
