/*
 * Singleton function object taking one string; invoking it does nothing.
 */
package com.lanvaria.ionicapp410897.ui.common

object ConversationSwipeDismissCallback : (
  String,
) -> Unit {
  override fun invoke(p1: String) {
  }
}
