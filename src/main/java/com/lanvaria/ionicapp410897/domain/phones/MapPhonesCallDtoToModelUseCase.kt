/*
 * Turns a nullable call DTO into a PhonesCallModel, or returns null when there is no DTO. The raw
 * direction and status strings are mapped to enums first. The model is then built on the injected
 * default dispatcher, with the date parser supplying the timestamp and the resources provider
 * supplying the anonymous caller label. The call type comes from the direction, the status and
 * whether any recording exists.
 */
package com.lanvaria.ionicapp410897.domain.phones

import com.lanvaria.ionicapp410897.DateParser
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ResourcesProvider
import com.lanvaria.ionicapp410897.common.di.Default
import com.lanvaria.ionicapp410897.domain.LocationModel
import com.lanvaria.ionicapp410897.dto.phones.CallDirection
import com.lanvaria.ionicapp410897.dto.phones.CallDisplayStatus
import com.lanvaria.ionicapp410897.dto.phones.PhonesCallDto
import com.lanvaria.ionicapp410897.ui.phones.callDetails.CallType
import com.lanvaria.ionicapp410897.ui.phones.callHistory.PhonesCallModel
import com.lanvaria.ionicapp410897.ui.phones.callHistory.PhonesContactModel
import com.lanvaria.ionicapp410897.utils.PhoneUtils
import com.lanvaria.ionicapp410897.utils.getFormattedTimeOrDayResource
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class MapPhonesCallDtoToModelUseCase 
@Inject constructor(
    private val dateParser: DateParser,
    @Default private val defaultDispatcher: CoroutineDispatcher,
    private val resourcesProvider: ResourcesProvider
) {
    
    suspend operator fun invoke(dto: PhonesCallDto?): PhonesCallModel? {
        dto ?: return null
        
        // Computed once and reused below: when true, the number, the contact name and any
        // placeholder contact all show the anonymous caller label instead of real data.
        val isAnonymous = with(PhoneUtils) { dto.consumerNumber.isAnonymousNumber() }
        
        // Any direction other than the two known strings, including null, is treated as inbound.
        val direction = when (dto.direction) {
            "INBOUND" -> CallDirection.INBOUND
            "OUTBOUND" -> CallDirection.OUTBOUND
            else -> CallDirection.INBOUND
        }
        
        // An unrecognised or null status falls back to ANSWERED, so such a call can never become
        // Missed or Voicemail.
        val status = when (dto.displayStatus) {
            "ANSWERED" -> CallDisplayStatus.ANSWERED
            "MISSED_CALL" -> CallDisplayStatus.MISSED_CALL
            else -> CallDisplayStatus.ANSWERED // default
        }
        
        // Only the first recording is used; a null or empty list leaves the recording id, URL and
        // transcript null.
        val recording = dto.recordings?.firstOrNull()
        
        return withContext(defaultDispatcher) {
            // A null or unparseable timestamp falls back to the current time, while isoTime keeps
            // the raw string. The location number is taken from the DTO phone number, then the
            // business number, then the location's podium number.
            PhonesCallModel(
                uid = dto.uid ?: "",
                consumerNumber = if (isAnonymous) {
                    resourcesProvider.getString(R.string.anonymous_caller)
                } else dto.consumerNumber ?: "Unknown",
                direction = direction,
                status = status,
                location = dto.location?.toModel(
                    phoneNumber = dto.phoneNumber?.number ?: dto.businessNumber ?: dto.location?.podiumNumber ?: ""
                ) ?: LocationModel("", "", "", "", false, ""),
                contact = dto.contact?.let { contact ->
                    PhonesContactModel(
                        uid = contact.uid ?: "",
                        name = if (!isAnonymous) contact.name ?: "" else resourcesProvider.getString(R.string.anonymous_caller),
                        phoneNumber = contact.phoneNumbers?.getOrNull(0) ?: "",
                        isAnonymous = isAnonymous
                    )
                } ?: if (isAnonymous) {
                    // With no contact in the DTO, an anonymous call still gets a placeholder
                    // contact carrying the anonymous label; a non-anonymous call keeps contact
                    // null.
                    PhonesContactModel(
                        uid = "",
                        name = resourcesProvider.getString(R.string.anonymous_caller),
                        phoneNumber = "",
                        isAnonymous = true
                    )
                } else null,
                formattedTimeSincePair = (
                    dateParser.parseString(dto.timestamp)?.withZoneRetainFields(DateTimeZone.UTC) ?: DateTime()
                ).getFormattedTimeOrDayResource(),
                isoTime = dto.timestamp ?: "",
                isPrivate = dto.phoneNumber?.isPrivate ?: false,
                recordingUid = recording?.uid,
                voicemailRecordingUrl = recording?.presignedUrl ?: recording?.unsignedUrl,
                voicemailTranscript = recording?.transcriptText,
                // A missed call with a recording counts as a voicemail
                type = when {
                    // Direction is checked before status, so an outbound call marked MISSED_CALL
                    // that has a recording is still Outbound.
                    direction == CallDirection.OUTBOUND -> CallType.Outbound
                    status == CallDisplayStatus.MISSED_CALL && dto.recordings.isNullOrEmpty() -> CallType.Missed
                    // For example, an inbound MISSED_CALL with one recording becomes Voicemail,
                    // while the same call with a null or empty recordings list is classed as
                    // Missed above.
                    status == CallDisplayStatus.MISSED_CALL && !dto.recordings.isNullOrEmpty() -> CallType.Voicemail
                    else -> CallType.Inbound
                },
                isAnonymous = isAnonymous
            )
        }
    }
}
