/*
 * Maps a nullable phone plan payload to a PhonesPlanModel, defaulting missing strings to empty and
 * counts to zero.
 */
package com.lanvaria.ionicapp410897.dto.phones

data class PhonesPlanDto(
    val cycleFrequency: String? = null,
    val cycleLimitSeconds: Int? = null,
    val cycleCallTimeSeconds: Int? = null,
    val planType: String? = null,
    val planSlug: String? = null,
    val userHasSeatAtLocation: Boolean? = true,
    val locationUid: String? = null,
    val key: String? = null,
    val message: String? = null,
    val title: String? = null
) {
    fun toModel(): PhonesPlanModel {
        // Seconds become minutes by integer division, so 90 seconds gives 1 minute and 59 gives 0.
        // Any planType other than "free", including null, maps to PAID.
        return PhonesPlanModel(
            cycleFrequency = cycleFrequency ?: "",
            cycleLimitMinutes = (cycleLimitSeconds ?: 0) / 60,
            cycleCallTimeMinutes = (cycleCallTimeSeconds ?: 0) / 60,
            planType = if (planType == "free") PhonePlanTypes.FREE else PhonePlanTypes.PAID,
            locationUid = locationUid ?: "",
            userHasSeatAtLocation = userHasSeatAtLocation
        )
    }
}
