/*
 * Handles clicks on the yearly menu entry. It closes the frequency menu through the shared
 * expanded state and then reports YEARLY to the caller's callback.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentSchedule

import com.lanvaria.ionicapp410897.entities.PaymentScheduleFrequency
import kotlin.jvm.functions.Function0

internal class FrequencyRowYearlyAction(
  private val onItemClicked: (PaymentScheduleFrequency) -> Unit,
  private val selectionExpandedDelegate: androidx.compose.runtime.MutableState<Boolean>,
) : Function0<Unit> {
  override fun invoke() {
    // Collapse the selection menu before reporting the choice
    selectionExpandedDelegate.value = false
    onItemClicked.invoke(PaymentScheduleFrequency.YEARLY)
  }
}
