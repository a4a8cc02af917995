/*
 * When executed, follows the navigation action from the setup screen to the all-set destination;
 * the fragment argument goes unused.
 */
package com.lanvaria.ionicapp410897.ui.phones.freemium.setup

import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

public class NavigateToAllSetEvent : FragmentUIEvent<PhonesFreemiumSetupFragment>() {
  public override fun doExecute(fragment: PhonesFreemiumSetupFragment, navController: NavController) {
    navController.navigate(R.id.action_fragmentFreemiumSetup_to_allSet)
  }
}
