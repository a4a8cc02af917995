/*
 * Holds the upsertContact result; UpsertContactResponse wraps it as its data field.
 */
package com.lanvaria.ionicapp410897.dto.contacts

data class CreateNewContactResponseData(
    val upsertContact: UpsertContactDto?
)
