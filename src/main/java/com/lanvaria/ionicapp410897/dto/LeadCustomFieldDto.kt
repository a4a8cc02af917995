/*
 * Pairs a nullable key with a nullable string value; equality compares both fields.
 */
package com.lanvaria.ionicapp410897.dto

data class LeadCustomFieldDto(
    val key: String?,
    val value: String?
)
