/*
 * Supplies the navigation action from freemium setup to the all-set destination; the private
 * constructor leaves the companion factory as the only entry point.
 */
package com.lanvaria.ionicapp410897.ui.phones.freemium.setup

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lanvaria.ionicapp410897.R

class PhonesFreemiumSetupFragmentDirections private constructor() {
  companion object {
    fun actionFragmentFreemiumSetupToAllSet(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragmentFreemiumSetup_to_allSet)
  }
}
