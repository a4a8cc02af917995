/*
 * Wraps a PhonesPlanDto, which may be null, in the phonesPlan property.
 */
package com.lanvaria.ionicapp410897.dto.phones

data class PhonePlansData(
    val phonesPlan: PhonesPlanDto?
)
