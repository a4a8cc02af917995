/*
 * Lists the four kinds of voice device, one of them UNKNOWN.
 */
package com.lanvaria.ionicapp410897.dto.phones

enum class VoiceDeviceType {
    PSTN_DEVICE, SIP_DEVICE, SOFTPHONE_DEVICE, UNKNOWN
}
