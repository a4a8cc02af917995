/*
 * Adapts a PaymentScheduleViewModel into a one-argument callback that passes each chosen
 * PaymentDuration to its onDurationClicked.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentSchedule

import com.lanvaria.ionicapp410897.entities.PaymentDuration
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The constructor accepts Any, but invoke casts the receiver, so it must be a
 * PaymentScheduleViewModel.
 */
internal class DurationClickedReference(viewModel: Any) : FunctionReferenceImpl(1, viewModel, PaymentScheduleViewModel::class.java, "onDurationClicked", "onDurationClicked(Lcom/lanvaria/ionicapp410897/entities/PaymentDuration;)V", 0), Function1<PaymentDuration, Unit> {
  override fun invoke(duration: PaymentDuration) {
    (receiver as PaymentScheduleViewModel).onDurationClicked(duration)
  }
}
