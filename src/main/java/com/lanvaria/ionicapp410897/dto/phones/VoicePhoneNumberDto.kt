/*
 * Phone number record; toEntity copies it into a VoicePhoneNumberEntity but drops isPrivate and
 * userHasAccess.
 */
package com.lanvaria.ionicapp410897.dto.phones

data class VoicePhoneNumberDto(
    val isPrivate: Boolean?,
    val number: String,
    val uid: String,
    val locationUid: String,
    val nickname: String? = null,
    val userHasAccess: Boolean? = null
) {

    /**
     * lastUsed is not a field here; the caller supplies it, else null.
     */
    fun toEntity(lastUsed: Long? = null): VoicePhoneNumberEntity {
        return VoicePhoneNumberEntity(
            uid = uid,
            locationUid = locationUid,
            number = number,
            lastUsed = lastUsed,
            nickname = nickname
        )
    }
}
