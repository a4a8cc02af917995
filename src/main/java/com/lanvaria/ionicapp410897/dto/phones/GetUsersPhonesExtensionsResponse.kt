/*
 * Wraps a VoiceUserSoftphoneDevicesResponse, which may be null, in the data property.
 */
package com.lanvaria.ionicapp410897.dto.phones

data class GetUsersPhonesExtensionsResponse(
    val data: VoiceUserSoftphoneDevicesResponse?
)
