/*
 * Wraps the non-null V1 contact list under listContacts.
 */
package com.lanvaria.ionicapp410897.common.dtos

data class SearchContactsV1Response(
    val listContacts: SearchContactsV1ResponseDto
)
