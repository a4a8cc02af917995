/*
 * Adapts a PaymentScheduleViewModel into a one-argument callback that passes a chosen end date to
 * its onEndDateClicked.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentSchedule

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import org.joda.time.DateTime

internal class EndDateClickedReference(viewModel: Any) : FunctionReferenceImpl(1, viewModel, PaymentScheduleViewModel::class.java, "onEndDateClicked", "onEndDateClicked(Lorg/joda/time/DateTime;)V", 0), Function1<DateTime?, Unit> {
  /**
   * A null end date is passed on unchanged, with no check here.
   */
  override fun invoke(endDate: DateTime?) {
    (receiver as PaymentScheduleViewModel).onEndDateClicked(endDate)
  }
}
