/*
 * Handles clicks on a repeat-on menu entry. It hides the menu through the shared flag and then
 * reports the value 1 to the callback.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentSchedule

import kotlin.jvm.functions.Function0

internal class RepeatOnRowFirstAction(
  private val onItemClicked: (Int) -> Unit,
  private val showMenuDelegate: androidx.compose.runtime.MutableState<Boolean>,
) : Function0<Unit> {
  override fun invoke() {
    // Close the menu before reporting the choice
    showMenuDelegate.value = false
    onItemClicked.invoke(1)
  }
}
