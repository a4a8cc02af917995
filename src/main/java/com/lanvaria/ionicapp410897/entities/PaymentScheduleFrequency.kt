/*
 * Lists the repeat intervals a payment schedule offers and maps each one to the RecurringInterval
 * of the same name for the invoice input.
 */
package com.lanvaria.ionicapp410897.entities

import com.lanvaria.ionicapp410897.dto.RecurringInterval

enum class PaymentScheduleFrequency {
    WEEKLY,
    MONTHLY,
    QUARTERLY,
    YEARLY;

    fun toDtoInterval(): RecurringInterval {
        return when(this) {
            WEEKLY -> RecurringInterval.WEEKLY
            MONTHLY -> RecurringInterval.MONTHLY
            QUARTERLY -> RecurringInterval.QUARTERLY
            YEARLY -> RecurringInterval.YEARLY
        }
    }
}
