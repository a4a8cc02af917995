/*
 * Lists exactly two plan kinds, FREE and PAID.
 */
package com.lanvaria.ionicapp410897.dto.phones

enum class PhonePlanTypes{
    FREE,
    PAID
}
