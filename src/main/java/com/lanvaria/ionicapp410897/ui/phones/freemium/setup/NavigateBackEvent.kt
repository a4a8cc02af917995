/*
 * When executed, pops the navigation back stack to leave the setup screen; the fragment argument
 * goes unused.
 */
package com.lanvaria.ionicapp410897.ui.phones.freemium.setup

import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

public class NavigateBackEvent : FragmentUIEvent<PhonesFreemiumSetupFragment>() {
  public override fun doExecute(fragment: PhonesFreemiumSetupFragment, navController: NavController) {
    navController.popBackStack()
  }
}
