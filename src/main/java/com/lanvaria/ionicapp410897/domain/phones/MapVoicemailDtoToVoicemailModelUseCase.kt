/*
 * Maps a nullable voicemail DTO to a VoicemailModel, returning null when the DTO is absent.
 * Anonymity, the first recording and the private flag are read up front, and the model is then
 * assembled on the injected default dispatcher. For private numbers, it asks the phones repository
 * whether the user can access the number. The repository is held through dagger.Lazy, so it is
 * obtained only when that check runs.
 */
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

class MapVoicemailDtoToVoicemailModelUseCase 
@Inject constructor(
    private val dateParser: DateParser,
    @Default private val defaultDispatcher: CoroutineDispatcher,
    private val phonesRepoLazy: dagger.Lazy<PhonesRepo>,
    private val resourcesProvider: ResourcesProvider
) {
    
    suspend operator fun invoke(dto: VoicemailDto?): VoicemailModel? {
        dto ?: return null
        
        val isAnonymous = with(PhoneUtils) { dto.consumerNumber.isAnonymousNumber() }
        // Only the first recording counts; without one, the URL and transcript become empty
        // strings and the duration becomes 0.
        val recording = dto.recordings?.firstOrNull()
        val isPrivate = dto.phoneNumber?.isPrivate ?: false
        
        return withContext(defaultDispatcher) {
            // A null or unparseable timestamp falls back to the current time. The location's phone
            // number overrides whatever toModel produced: it takes the DTO phone number, then the
            // location's podium number, else an empty string.
            VoicemailModel(
                uid = dto.uid ?: "",
                url = recording?.presignedUrl ?: recording?.unsignedUrl ?: "",
                consumerNumber = if (isAnonymous) {
                    resourcesProvider.getString(R.string.anonymous_caller)
                } else dto.consumerNumber ?: "Unknown",
                location = dto.location?.toModel()?.copy(
                    phoneNumber = dto.phoneNumber?.number ?: dto.location?.podiumNumber ?: ""
                ) ?: LocationModel("", "Unknown", "", ""),
                formattedTimeSincePair = (
                    dateParser.parseString(dto.timestamp)?.withZoneRetainFields(DateTimeZone.UTC) ?: DateTime()
                ).getFormattedTimeOrDayResource(),
                isoTime = dto.timestamp ?: "",
                contact = dto.contact?.let { contact ->
                    PhonesContactModel(
                        uid = contact.uid ?: "",
                        name = if (!isAnonymous) contact.name ?: "" else resourcesProvider.getString(R.string.anonymous_caller),
                        phoneNumber = contact.phoneNumbers?.getOrNull(0) ?: "",
                        isAnonymous = isAnonymous
                    )
                } ?: if (isAnonymous) {
                    // A missing contact on an anonymous voicemail still yields a placeholder
                    // contact with the anonymous label; otherwise contact stays null.
                    PhonesContactModel(
                        uid = "",
                        name = resourcesProvider.getString(R.string.anonymous_caller),
                        phoneNumber = "",
                        isAnonymous = true
                    )
                } else null,
                duration = recording?.duration ?: 0,
                transcript = recording?.transcriptText ?: "",
                isPrivate = isPrivate,
                // Only private numbers with a known number need an access check
                userHasAccess = if (isPrivate) {
                    // A private voicemail whose number is null or empty skips the repository and
                    // defaults to access granted.
                    dto.phoneNumber?.number?.takeIf { it.isNotEmpty() }?.let { number ->
                        phonesRepoLazy.get().userHasAccessToNumber(number)
                    } ?: true
                } else {
                    // Voicemails on non-private numbers are always marked accessible, without any
                    // repository call.
                    true
                },
                isAnonymous = isAnonymous
            )
        }
    }
}
