/*
 * Adapts a PaymentScheduleViewModel into a one-argument callback that passes each chosen
 * PaymentScheduleFrequency to its onFrequencyClicked.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentSchedule

import com.lanvaria.ionicapp410897.entities.PaymentScheduleFrequency
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The arity, name and signature strings describe the referenced method, but invoke does not read
 * them: it calls onFrequencyClicked directly on the receiver.
 */
internal class FrequencyClickedReference(viewModel: Any) : FunctionReferenceImpl(1, viewModel, PaymentScheduleViewModel::class.java, "onFrequencyClicked", "onFrequencyClicked(Lcom/lanvaria/ionicapp410897/entities/PaymentScheduleFrequency;)V", 0), Function1<PaymentScheduleFrequency, Unit> {
  override fun invoke(frequency: PaymentScheduleFrequency) {
    (receiver as PaymentScheduleViewModel).onFrequencyClicked(frequency)
  }
}
