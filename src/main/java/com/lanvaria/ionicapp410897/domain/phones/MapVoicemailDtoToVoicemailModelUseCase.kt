package com.lanvaria.ionicapp410897.domain.phones

import com.lanvaria.ionicapp410897.DateParser
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ResourcesProvider
import com.lanvaria.ionicapp410897.common.di.Default
import com.lanvaria.ionicapp410897.data.phones.PhonesRepo
import com.lanvaria.ionicapp410897.domain.LocationModel
import com.lanvaria.ionicapp410897.dto.phones.VoicemailDto
import com.lanvaria.ionicapp410897.ui.phones.callHistory.PhonesContactModel
import com.lanvaria.ionicapp410897.ui.phones.callHistory.VoicemailModel
import com.lanvaria.ionicapp410897.utils.PhoneUtils
import com.lanvaria.ionicapp410897.utils.getFormattedTimeOrDayResource
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * Maps a voicemail DTO to its model. A null DTO yields null, and missing fields default to empty
 * strings, zero or false.
 */
class MapVoicemailDtoToVoicemailModelUseCase 
@Inject constructor(
    private val dateParser: DateParser,
    @Default private val defaultDispatcher: CoroutineDispatcher,
    private val phonesRepoLazy: dagger.Lazy<PhonesRepo>,
    private val resourcesProvider: ResourcesProvider
) {
    
    suspend operator fun invoke(dto: VoicemailDto?): VoicemailModel? {
        dto ?: return null
        
        val isAnonymous = PhoneUtils.isAnonymousNumber(dto.consumerNumber)
        // Only the first recording supplies the URL, duration and transcript. With none, the URL
        // and transcript are empty and the duration is 0.
        val recording = dto.recordings?.firstOrNull()
        // A missing phone number counts as not private, which also skips the access check below.
        val isPrivate = dto.phoneNumber?.isPrivate ?: false
        
        // A missing or unparseable timestamp falls back to the current time. The location number
        // is taken from the line's number, else the location's own number.
        return withContext(defaultDispatcher) {
            VoicemailModel(
                id = dto.uid ?: "",
                voicemailUrl = recording?.presignedUrl ?: recording?.unsignedUrl ?: "",
                callerName = if (isAnonymous) {
                    resourcesProvider.getString(R.string.anonymous_caller)
                } else dto.consumerNumber ?: "Unknown",
                location = dto.location?.toModel()?.copy(
                    number = dto.phoneNumber?.number ?: dto.location?.podiumNumber ?: ""
                ) ?: LocationModel("", "Unknown", "", ""),
                timestampDate = getFormattedTimeOrDayResource(
                    dateParser.parseString(dto.timestamp)?.withZoneRetainFields(DateTimeZone.UTC) ?: DateTime()
                ),
                timestamp = dto.timestamp ?: "",
                contact = dto.contact?.let { contact ->
                    PhonesContactModel(
                        uid = contact.uid ?: "",
                        name = if (!isAnonymous) contact.name ?: "" else resourcesProvider.getString(R.string.anonymous_caller),
                        phoneNumber = contact.phoneNumbers?.getOrNull(0) ?: "",
                        isAnonymousCallerId = isAnonymous
                    )
                } ?: if (isAnonymous) {
                    PhonesContactModel(
                        uid = "",
                        name = resourcesProvider.getString(R.string.anonymous_caller),
                        phoneNumber = "",
                        isAnonymousCallerId = true
                    )
                } else null,
                recordingDuration = recording?.duration ?: 0,
                transcriptText = recording?.transcriptText ?: "",
                isPrivate = isPrivate,
                // Only private numbers with a known number need an access check
                hasAccess = if (isPrivate) {
                    // A private number that is null or empty is treated as accessible. The
                    // repository is only requested here, for private voicemails with a non-empty
                    // number.
                    dto.phoneNumber?.number?.takeIf { it.isNotEmpty() }?.let { number ->
                        phonesRepoLazy.get().userHasAccessToNumber(number)
                    } ?: true
                } else {
                    true
                },
                isAnonymousNumber = isAnonymous
            )
        }
    }
}
