/*
 * Defines the navigation event that the view model publishes when the user closes the extension
 * step. It navigates along the action_extension_to_done route.
 */
package com.lanvaria.ionicapp410897.ui.phones.ftux.extension

import androidx.navigation.NavController

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class NavigateToCallsEvent : FragmentUIEvent<FtuxPhonesExtensionFragment>() {

  override fun doExecute(fragment: FtuxPhonesExtensionFragment, navController: NavController) {
    navController.navigate(R.id.action_extension_to_done
    )
  }
}
