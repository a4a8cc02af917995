/*
 * Defines the navigation event that the view model publishes from navigateToNext. It moves from
 * the extension step to the all-set screen through the fragment's NavController.
 */
package com.lanvaria.ionicapp410897.ui.phones.ftux.extension

import androidx.navigation.NavController

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class NavigateToAllSetEvent : FragmentUIEvent<FtuxPhonesExtensionFragment>() {

  override fun doExecute(fragment: FtuxPhonesExtensionFragment, navController: NavController) {
    navController.navigate(
      R.id.action_extension_to_all_set,
    )
  }
}
