/*
 * Wraps a one-time action on MainActivity and its NavController, so that execute runs the
 * subclass's doExecute at most once per instance.
 */
package com.lanvaria.ionicapp410897.ui

import androidx.navigation.NavController

abstract class MainActivityUIEvent {

  private var hasExecuted = false

  fun execute(activity: MainActivity, navController: NavController) {
    if (hasExecuted) return
    // The flag is set before doExecute, so a repeat or re-entrant call returns early even if
    // doExecute throws.
    hasExecuted = true
    doExecute(activity, navController)
  }

  protected abstract fun doExecute(activity: MainActivity, navController: NavController)

}
