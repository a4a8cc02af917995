/*
 * Singleton function object with the same two-string, one-flag signature; its invoke has no
 * effect.
 */
package com.lanvaria.ionicapp410897.ui.common

object ConversationSwipeCallback : (
  String, String, Boolean,
) -> Unit {
  override fun invoke(
    p1: String,
    p2: String,
    p3: Boolean,
  ) {
  }
}
