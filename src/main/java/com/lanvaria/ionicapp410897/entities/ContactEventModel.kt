/*
 * Holds a contact event whose timestamps are Joda DateTime values and whose location is a
 * LocationModel.
 */
package com.lanvaria.ionicapp410897.entities

import com.lanvaria.ionicapp410897.domain.LocationModel
import org.joda.time.DateTime

/**
 * Unlike ContactEventDto, author, body, title and uid cannot be null here.
 */
data class ContactEventModel(
    val author:String,
    val body:String,
    val ctaUrl:String?,
    val customerUid:String?,
    val eventTypeUid:String?,
    val externalId:String?,
    val iconUrl:String?,
    val insertedAt:DateTime?,
    val location:LocationModel?,
    val locationUid:String?,
    val occurredAt: DateTime?,
    val organizationUid:String?,
    val title:String,
    val uid: String,
    val updatedAt:DateTime?,
    val values:List<ContactEventValue>?
) {
}
