/*
 * Holds the found contact's parsed name and attributes, possibly null.
 */
package com.lanvaria.ionicapp410897.dto

data class GetContactInfoResponseData(
    val findContact: ContactParsedNameAndAttributesDto?
)
