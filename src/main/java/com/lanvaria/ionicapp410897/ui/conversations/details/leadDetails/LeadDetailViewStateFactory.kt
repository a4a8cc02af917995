package com.lanvaria.ionicapp410897.ui.conversations.details.leadDetails

import com.lanvaria.ionicapp410897.dto.LeadDto
import javax.inject.Inject

class LeadDetailViewStateFactory @Inject constructor() {

    fun updateStateWithLoading(previousState: LeadDetailsViewState, isLoading: Boolean) =
        previousState.copy(isLoading = isLoading)

    fun updateStateWithError(previousState: LeadDetailsViewState) =
        previousState.copy(isLoading = false, isError = true)

    /**
     * contactName is used only when lead.name is null. A null sender or location sets its fields
     * to null instead of keeping earlier values, and isError is carried over from previousState.
     */
    fun updateStateWithLeadDetails(
        previousState: LeadDetailsViewState,
        lead: LeadDto,
        formattedTime: String?,
        contactName: String?
    ) = previousState.copy(
        isLoading = false,
        sourceIconUrl = lead.sender?.iconUrl,
        name = lead.name ?: contactName,
        source = lead.sender?.display,
        summary = lead.summary,
        subject = lead.subject,
        // Only fields that have both a key and a value are shown
        fields = lead.customFields?.mapNotNull { dto -> dto?.key?.let { key -> dto.value?.let { key to it } } }
            ?: emptyList(),
        formattedTime = formattedTime,
        locationName = lead.location?.name
    )
}
