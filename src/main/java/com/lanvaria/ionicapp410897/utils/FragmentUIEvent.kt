package com.lanvaria.ionicapp410897.utils

import androidx.fragment.app.Fragment
import androidx.navigation.NavController

abstract class FragmentUIEvent<in F : Fragment> {

  private var hasExecuted = false

  fun execute(fragment: F, navController: NavController) {
    // Flag is set before doExecute, so each instance runs at most once, even if it is delivered again.
    if (hasExecuted) return
    hasExecuted = true
    doExecute(fragment, navController)
  }

  protected abstract fun doExecute(fragment: F, navController: NavController)

}
