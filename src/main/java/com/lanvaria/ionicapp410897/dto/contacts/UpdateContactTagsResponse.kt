/*
 * Outer tag-update wrapper whose data field may be null.
 */
package com.lanvaria.ionicapp410897.dto.contacts

data class UpdateContactTagsResponse(
    val data: UpdateContactTagsResponseData?
)
