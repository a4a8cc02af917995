/*
 * Converts a nullable contact event DTO into a ContactEventModel. Its three timestamps are parsed
 * with DateParser, and each nested value goes through the value mapper, with null results dropped.
 */
package com.lanvaria.ionicapp410897.domain.contact

import com.lanvaria.ionicapp410897.DateParser
import com.lanvaria.ionicapp410897.domain.LocationModel
import com.lanvaria.ionicapp410897.entities.ContactEventDto
import com.lanvaria.ionicapp410897.entities.ContactEventModel
import javax.inject.Inject

class MapContactEventDtoToModelUseCase @Inject constructor(
    private val dateParser: DateParser,
    private val mapEventValue: MapContactEventDtoToEventValueModelUseCase
) {

    operator fun invoke(
        dto: ContactEventDto?,
    ) : ContactEventModel? {
        if (dto == null) return null
        return dto.run {
            // A location model is always built; missing fields become empty strings
            val locationModel = LocationModel(
                location?.uid ?: "",
                location?.name ?: "",
                location?.formattedAddress ?: "",
                location?.podiumNumber ?: "",
                timezone = location?.timezone ?: ""
            )
            // The call mixes positional and named arguments, so the positional ones must keep the
            // constructor's order. A null author, body, title or uid becomes an empty string. When
            // the DTO has no values list, values stays null rather than becoming an empty list.
            ContactEventModel(
                author = author ?: "",
                body = body ?: "",
                ctaUrl,
                customerUid,
                eventTypeUid,
                externalId,
                iconUrl,
                dateParser.parseString(insertedAt),
                locationModel,
                locationUid,
                dateParser.parseString(occurredAt),
                organizationUid,
                title = title ?: "",
                uid = uid ?: "",
                updatedAt = dateParser.parseString(updatedAt),
                values = this.values?.mapNotNull { mapEventValue(it) }
            )
        }
    }

}
