/*
 * Adapts a PaymentScheduleViewModel into a one-argument callback that passes the chosen repeat-on
 * Int to its onRepeatsOnClicked.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentSchedule

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class RepeatsOnClickedReference(viewModel: Any) : FunctionReferenceImpl(1, viewModel, PaymentScheduleViewModel::class.java, "onRepeatsOnClicked", "onRepeatsOnClicked(I)V", 0), Function1<Int, Unit> {
  /**
   * No range check is made here, so any Int goes straight to the view model.
   */
  override fun invoke(repeatsOn: Int) {
    (receiver as PaymentScheduleViewModel).onRepeatsOnClicked(repeatsOn)
  }
}
