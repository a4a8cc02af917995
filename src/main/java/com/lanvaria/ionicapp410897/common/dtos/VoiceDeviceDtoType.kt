/*
 * Lists four voice device kinds, and each value string equals its constant's name.
 */
package com.lanvaria.ionicapp410897.common.dtos

import com.google.errorprone.annotations.Keep

@Keep
enum class VoiceDeviceDtoType(val value: String) {
    PSTN_DEVICE("PSTN_DEVICE"),
    SIP_DEVICE("SIP_DEVICE"),
    SOFTPHONE_DEVICE("SOFTPHONE_DEVICE"),
    CALL_GROUP("CALL_GROUP")
}
