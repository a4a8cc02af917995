/*
 * Adapts a PaymentScheduleViewModel into a no-argument callback that calls its onRecurringClicked
 * each time it runs.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentSchedule

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class RecurringClickedReference(viewModel: Any) : FunctionReferenceImpl(0, viewModel, PaymentScheduleViewModel::class.java, "onRecurringClicked", "onRecurringClicked()V", 0), Function0<Unit> {
  override fun invoke() {
    (receiver as PaymentScheduleViewModel).onRecurringClicked()
  }
}
