package com.lanvaria.ionicapp410897.ui.phones.callHistory

/**
 * A fresh instance starts in the loading state, with no items and no cursor for the next page.
 */
data class VoiceMailsTabModel(
    val isLoading: Boolean = true,
    val isError: Boolean = false,
    val voicemails: List<VoicemailModel> = emptyList(),
    val openVoicemailIndex: Int = -1,
    val endOfPaginationReached: Boolean = false,
    val isLoadingNextPage: Boolean = false,
    val nextCursor: String? = null
){
    // null when no voicemail is open (index -1) or the index is out of range
    val openVoicemail : VoicemailModel?
        get() = (voicemails.getOrNull(openVoicemailIndex))
}
