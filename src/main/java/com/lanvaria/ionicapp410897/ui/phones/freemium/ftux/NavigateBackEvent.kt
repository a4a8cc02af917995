/*
 * Event run against PhonesFreemiumFtuxFragment that goes back one screen by popping the current
 * destination from the NavController's back stack.
 */
package com.lanvaria.ionicapp410897.ui.phones.freemium.ftux

import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

public class NavigateBackEvent : FragmentUIEvent<PhonesFreemiumFtuxFragment>() {
  override fun doExecute(fragment: PhonesFreemiumFtuxFragment, navController: NavController) {
    navController.popBackStack()
  }
}
