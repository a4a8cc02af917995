/*
 * Lists the two service charge types: flat rate and percentage based.
 */
package com.lanvaria.ionicapp410897.dto

enum class ServiceChargeTypes() {
    FLAT_RATE,
    PERCENTAGE_BASED
}
