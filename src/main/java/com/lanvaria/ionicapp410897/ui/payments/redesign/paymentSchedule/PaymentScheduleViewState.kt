/*
 * Immutable screen state wrapping the schedule being edited, which defaults to a new
 * PaymentScheduleV2.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentSchedule

import com.lanvaria.ionicapp410897.entities.PaymentScheduleV2

data class PaymentScheduleViewState(val paymentScheduleV2: PaymentScheduleV2 = PaymentScheduleV2())
