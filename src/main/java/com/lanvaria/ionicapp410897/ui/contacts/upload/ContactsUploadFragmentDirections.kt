/*
 * Provides the navigation action from the contacts upload screen to the location picker, which
 * passes no arguments. The class itself cannot be instantiated.
 */
package com.lanvaria.ionicapp410897.ui.contacts.upload

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lanvaria.ionicapp410897.R

class ContactsUploadFragmentDirections private constructor() {
  companion object {
    fun actionContactUploadFragmentToLocationPickerFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_contactUploadFragment_to_locationPickerFragment)
  }
}
