/*
 * Has the same page shape as PaginatedVoiceCallDto, sharing CallHistoryPageInfoDto, but with
 * voicemail edges.
 */
package com.lanvaria.ionicapp410897.dto.phones

data class PaginatedVoicemailDto(
    val edges: List<VoicemailEdgeDto>?,
    val pageInfo: CallHistoryPageInfoDto?
)
