/*
 * Holds one voicemail as a node that may be null.
 */
package com.lanvaria.ionicapp410897.dto.phones

data class VoicemailEdgeDto(
    val node: VoicemailDto?
)
