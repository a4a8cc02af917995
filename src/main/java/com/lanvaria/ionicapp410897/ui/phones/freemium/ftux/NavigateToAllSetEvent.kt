/*
 * Event that, when executed for PhonesFreemiumFtuxFragment, moves the NavController along
 * action_fragmentFreemiumFtux_to_allSet and passes no argument bundle to the target.
 */
package com.lanvaria.ionicapp410897.ui.phones.freemium.ftux

import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

public class NavigateToAllSetEvent : FragmentUIEvent<PhonesFreemiumFtuxFragment>() {
  override fun doExecute(fragment: PhonesFreemiumFtuxFragment, navController: NavController) {
    navController.navigate(R.id.action_fragmentFreemiumFtux_to_allSet)
  }
}
