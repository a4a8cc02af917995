/*
 * Carries one attribute's type, label, value and selections; every field is nullable.
 */
package com.lanvaria.ionicapp410897.dto

import com.lanvaria.ionicapp410897.entities.ContactAttributeType

data class AttributeDto(
    val dataType: ContactAttributeType?,
    val label: String?,
    val selectedValues: List<SelectedAttribute>?,
    val value: String?
)
