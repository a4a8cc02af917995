/*
 * Converts a chosen payment schedule into recurring invoice input. One-time schedules yield null,
 * and recurring ones yield the interval, the repeat day and an occurrence count. The count is
 * measured from the start of today to endDate, so the same object can give different counts on
 * different days.
 */
package com.lanvaria.ionicapp410897.entities

import com.lanvaria.ionicapp410897.dto.RecurringInvoiceInputDto

import org.joda.time.DateTime
import org.joda.time.DateTimeConstants
import org.joda.time.Duration
import org.joda.time.Period

data class PaymentScheduleV2(
    val schedule: Schedule = Schedule.ONE_TIME,
    val frequency: PaymentScheduleFrequency = PaymentScheduleFrequency.WEEKLY,
    val repeatsOnDay: Int = 1,
    val repeatsOnDayFormatted: String? = "Monday",
    val duration: PaymentDuration = PaymentDuration.NO_END_DATE,
    val endDate: DateTime? = null
) {
    fun toInputDto(): RecurringInvoiceInputDto? {
        return when (schedule) {
            Schedule.ONE_TIME -> null
            Schedule.RECURRING -> {
                // A count of 0 means no end date applies, and it is passed on as 0 without the
                // extra end-date entry.
                val count = calculateRecurringCount()
                if (count == 0 && endDate != null) {
                    // this is an invalid case, should not happen
                    // ideally, we have valid data OR nothing at all.
                    null
                } else {
                    // The endDate counts as an entry, hence we increment if we have one
                    RecurringInvoiceInputDto(
                        frequency.toDtoInterval(),
                        repeatsOnDay,
                        if (count == 0) 0 else count + 1
                    )
                }
            }
        }
    }

    private fun calculateRecurringCount(): Int {
        if (duration == PaymentDuration.NO_END_DATE || endDate == null) {
            return 0
        }

        val today = DateTime().withTimeAtStartOfDay()
        val dateDiff = Period(today, endDate)

        return when (frequency) {
            PaymentScheduleFrequency.WEEKLY -> {
                // Joda numbers Monday 1 to Sunday 7. Mapping Sunday to 0 puts weekdays on a 0 to 6
                // scale for comparison with repeatsOnDay.
                val todaysDayOfWeek = if (today.dayOfWeek == DateTimeConstants.SUNDAY) 0 else today.dayOfWeek
                val nextDayOfRepeat = when {
                    todaysDayOfWeek == repeatsOnDay -> today.plusDays(7)
                    todaysDayOfWeek > repeatsOnDay -> today.plusDays(7 - todaysDayOfWeek)
                    else -> today.plusDays(repeatsOnDay - todaysDayOfWeek)
                }
                if (nextDayOfRepeat.isAfter(endDate)) {
                    1
                } else {
                    // Each whole week after the first repeat adds one: a first repeat 3 days away
                    // and an end 17 days away give 1 + 14/7 = 3.
                    1 + (Duration(nextDayOfRepeat, endDate).standardDays / 7).toInt()
                }
            }
            // Partial months are dropped: an end 1 year, 3 months and 10 days away gives 15 here,
            // 5 for quarterly and 1 for yearly.
            PaymentScheduleFrequency.MONTHLY -> dateDiff.years * 12 + dateDiff.months
            PaymentScheduleFrequency.QUARTERLY -> (dateDiff.years * 12 + dateDiff.months) / 3
            PaymentScheduleFrequency.YEARLY -> dateDiff.years
        }
    }
}
