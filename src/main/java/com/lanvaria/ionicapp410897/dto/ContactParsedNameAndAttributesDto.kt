/*
 * Pairs a parsed contact name with its attributes; either one may be null.
 */
package com.lanvaria.ionicapp410897.dto

data class ContactParsedNameAndAttributesDto(
    val parsedName: String?,
    val attributes: List<AttributeDto>?
)
