/*
 * Copies a nullable contact event value DTO field by field into a ContactEventValue, returning
 * null for a null DTO.
 */
package com.lanvaria.ionicapp410897.domain.contact

import com.lanvaria.ionicapp410897.entities.ContactEventValue
import com.lanvaria.ionicapp410897.entities.ContactEventValueDto
import javax.inject.Inject

class MapContactEventDtoToEventValueModelUseCase @Inject constructor() {
    operator fun invoke(
        dto: ContactEventValueDto?,
    ) : ContactEventValue? {
        if (dto == null) return null
        return dto.run {
            ContactEventValue(dataType, eventFieldUid, key, label, unitOfMeasure, value)
        }
    }
}
