/*
 * Builds navigation directions for the two exits from the extension step, each wrapping a fixed
 * action id with no arguments.
 */
package com.lanvaria.ionicapp410897.ui.phones.ftux.extension

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lanvaria.ionicapp410897.R

/**
 * The private constructor leaves only the companion functions usable.
 */
class FtuxPhonesExtensionFragmentDirections private constructor() {
  companion object {
    fun actionExtensionToAllSet(): NavDirections =
        ActionOnlyNavDirections(R.id.action_extension_to_all_set)

    fun actionExtensionToDone(): NavDirections =
        ActionOnlyNavDirections(R.id.action_extension_to_done)
  }
}
