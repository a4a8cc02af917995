/*
 * Carries a contact event in which every field is nullable; the three timestamps stay plain
 * strings, while location and values nest LocationDto and ContactEventValueDto entries.
 */
package com.lanvaria.ionicapp410897.entities

import com.lanvaria.ionicapp410897.dto.LocationDto

data class ContactEventDto(
    val author:String?,
    val body:String?,
    val ctaUrl:String?,
    val customerUid:String?,
    val eventTypeUid:String?,
    val externalId:String?,
    val iconUrl:String?,
    val insertedAt:String?,
    val location:LocationDto?,
    val locationUid:String?,
    val occurredAt: String?,
    val organizationUid:String?,
    val title:String?,
    val uid: String?,
    val updatedAt:String?,
    val values:List<ContactEventValueDto>?
)
