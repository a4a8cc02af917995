/*
 * Top-level plan response wrapping the plan data, which may be null.
 */
package com.lanvaria.ionicapp410897.dto.phones

data class PhonesPlanResponse(
    val data: PhonePlansData?
)
