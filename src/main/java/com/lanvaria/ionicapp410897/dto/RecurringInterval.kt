/*
 * Lists the four recurrence periods a recurring invoice can use.
 */
package com.lanvaria.ionicapp410897.dto

enum class RecurringInterval {
    MONTHLY,
    QUARTERLY,
    WEEKLY,
    YEARLY,
}
