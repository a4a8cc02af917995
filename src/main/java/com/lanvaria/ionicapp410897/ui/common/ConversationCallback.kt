/*
 * Singleton function object taking two strings and a flag; invoking it does nothing.
 */
package com.lanvaria.ionicapp410897.ui.common

object ConversationCallback :
  (String, String, Boolean) -> Unit {
  override fun invoke(
    p1: String,
    p2: String,
    p3: Boolean,
  ) {
  }
}
