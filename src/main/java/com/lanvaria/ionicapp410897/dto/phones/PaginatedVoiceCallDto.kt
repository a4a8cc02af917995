/*
 * Holds one page of voice calls: a list of edges plus page info, either of which may be null.
 */
package com.lanvaria.ionicapp410897.dto.phones

data class PaginatedVoiceCallDto(
    val edges: List<VoiceCallEdgeDto>?,
    val pageInfo: CallHistoryPageInfoDto?
)
