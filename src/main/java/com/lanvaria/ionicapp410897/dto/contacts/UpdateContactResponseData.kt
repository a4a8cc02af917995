/*
 * Middle update layer between UpdateContactResponse and UpdateContactDto.
 */
package com.lanvaria.ionicapp410897.dto.contacts

data class UpdateContactResponseData(
    val updateContact: UpdateContactDto?
)
