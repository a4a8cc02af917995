/*
 * Builds each new payment schedule view state as a copy of the previous one with a single choice
 * replaced, so the view model never mutates state in place. The repeat-day and duration updates
 * also fill in an end date, but only when the schedule has none. In that case getEndDate returns
 * null for NO_END_DATE and otherwise today plus one period of the frequency. An existing end date
 * is always kept, and updateStateFrequency leaves it untouched, so later frequency changes do not
 * move it.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentSchedule

import com.lanvaria.ionicapp410897.entities.PaymentDuration
import com.lanvaria.ionicapp410897.entities.PaymentScheduleFrequency
import com.lanvaria.ionicapp410897.entities.PaymentScheduleV2
import com.lanvaria.ionicapp410897.entities.Schedule

import javax.inject.Inject

import org.joda.time.DateTime

class PaymentScheduleViewStateFactory @Inject constructor() {

    fun updateState(previousState: PaymentScheduleViewState, newState: PaymentScheduleV2) = previousState.copy(
        paymentScheduleV2 = newState
    )

    fun updateStateFrequency(
        previousState: PaymentScheduleViewState,
        frequency: PaymentScheduleFrequency
    ) = previousState.copy(
        paymentScheduleV2 = previousState.paymentScheduleV2.copy(
            frequency = frequency
        )
    )

    fun updateStateSchedule(
        previousState: PaymentScheduleViewState,
        schedule: Schedule
    ) = previousState.copy(
        paymentScheduleV2 = previousState.paymentScheduleV2.copy(
            schedule = schedule
        )
    )

    fun updateStateWithEndDate(
        previousState: PaymentScheduleViewState,
        endDate: DateTime?
    ) = previousState.copy(
        paymentScheduleV2 = previousState.paymentScheduleV2.copy(
            endDate = endDate
        )
    )

    /**
     * Uses the duration and frequency already in previousState to derive a missing end date. For
     * example, a monthly schedule with no end date and a duration other than NO_END_DATE gets a
     * date one month from now.
     */
    fun updateStateWithRepeatsOnDay(
        previousState: PaymentScheduleViewState,
        repeatsOnDay: Int,
        repeatsOnDayFormatted: String
    ) = previousState.copy(
        paymentScheduleV2 = previousState.paymentScheduleV2.copy(
            repeatsOnDay = repeatsOnDay,
            repeatsOnDayFormatted = repeatsOnDayFormatted,
            endDate = previousState.paymentScheduleV2.endDate
                ?: getEndDate(
                    previousState.paymentScheduleV2.duration,
                    previousState.paymentScheduleV2.frequency
                )
        )
    )

    /**
     * Unlike the repeat-day update, this derives a missing end date from the new duration. Picking
     * NO_END_DATE with no end date leaves it null, and an existing end date stays even then.
     */
    fun updateStateWithDuration(
        previousState: PaymentScheduleViewState,
        duration: PaymentDuration
    ) = previousState.copy(
        paymentScheduleV2 = previousState.paymentScheduleV2.copy(
            duration = duration,
            endDate = previousState.paymentScheduleV2.endDate
                ?: getEndDate(duration, previousState.paymentScheduleV2.frequency)
        )
    )

    /**
     * Quarterly counts as three months, and any frequency other than weekly, monthly or quarterly
     * falls back to one year.
     */
    private fun getEndDate(duration: PaymentDuration, frequency: PaymentScheduleFrequency): DateTime? {
        return if (duration == PaymentDuration.NO_END_DATE) {
            null
        } else {
            when (frequency) {
                PaymentScheduleFrequency.WEEKLY -> DateTime().plusWeeks(1)
                PaymentScheduleFrequency.MONTHLY -> DateTime().plusMonths(1)
                PaymentScheduleFrequency.QUARTERLY -> DateTime().plusMonths(3)
                else -> DateTime().plusYears(1)
            }
        }
    }
}
