/*
 * Outer upsert wrapper whose data field is typed as CreateNewContactResponseData, not an
 * Upsert-named class.
 */
package com.lanvaria.ionicapp410897.dto.contacts

data class UpsertContactResponse(
    val data: CreateNewContactResponseData?
)
