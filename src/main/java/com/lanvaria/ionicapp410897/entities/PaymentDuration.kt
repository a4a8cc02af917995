/*
 * Lists when a payment ends: with no end date, or on a selected date.
 */
package com.lanvaria.ionicapp410897.entities

enum class PaymentDuration {
    NO_END_DATE,
    ON_SELECTED_DATE
}
