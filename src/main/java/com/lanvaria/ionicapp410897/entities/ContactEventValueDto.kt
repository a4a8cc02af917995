/*
 * Carries one event field's value, key, label, type and unit, each nullable.
 */
package com.lanvaria.ionicapp410897.entities

data class ContactEventValueDto(
    val dataType: String?,
    val eventFieldUid: String?,
    val key: String?,
    val label: String?,
    val unitOfMeasure: String?,
    val value: String?
)
