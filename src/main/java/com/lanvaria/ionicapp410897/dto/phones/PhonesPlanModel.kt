package com.lanvaria.ionicapp410897.dto.phones

/**
 * A location's phones plan, with the cycle's limit and the call time used so far in minutes.
 */
data class PhonesPlanModel(
    val cycleFrequency: String,
    val cycleLimitMinutes: Int,
    val cycleCallTimeMinutes: Int,
    val planType: PhonePlanTypes,
    val locationUid: String,
    val userHasSeatAtLocation: Boolean? = true,
) {
    val isFreemium: Boolean get() = planType == PhonePlanTypes.FREE

    val hasReachedLimit: Boolean get() = cycleCallTimeMinutes >= cycleLimitMinutes
}
