/*
 * Groups a lead's fields, all nullable: a custom key-value list, location, sender, text fields and
 * a received-at string.
 */
package com.lanvaria.ionicapp410897.dto

data class LeadDto(
    val customFields: List<LeadCustomFieldDto>?,
    val location: LocationDto?,
    val name: String?,
    val receivedAt: String?,
    val sender: LeadSenderDto?,
    val summary: String?,
    val subject: String?,
    val message: String?,
    val key: String?
)
